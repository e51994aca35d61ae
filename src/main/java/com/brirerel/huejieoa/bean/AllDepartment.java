/*
 * Wraps a list of Department entries; getList returns the field as stored, null until assigned.
 */
package com.brirerel.huejieoa.bean;

public class AllDepartment {

	private java.util.List<Department> list;

	public java.util.List<Department> getList() {
		return list;
	}

}
