/*
 * Wraps a list of FuJian attachments, returned as stored by getList.
 */
package com.brirerel.huejieoa.bean;

public class FlowAttach {

	private java.util.List<FuJian> list;

	public java.util.List<FuJian> getList() {
		return list;
	}
}
