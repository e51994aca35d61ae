/*
 * Wraps a list of Constact records, returned as stored by getList.
 */
package com.brirerel.huejieoa.bean;

public class ContactInfo {

	private java.util.List<Constact> list;

	public java.util.List<Constact> getList() {
		return list;
	}
}
