/*
 * Mutable pair of a department and a seal name, with plain getters and setters and no checks on
 * either value.
 */
package com.brirerel.huejieoa.bean;

public class SealInfo {
	private String department;
	private String sealName;

	public String getDepartment() {
		return department;
	}

	public String getSealName() {
		return sealName;
	}
	public void setDepartment(String department) {
		this.department = department;
	}

	public void setSealName(String sealName) {
		this.sealName = sealName;
	}
}
