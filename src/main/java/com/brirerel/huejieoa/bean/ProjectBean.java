/*
 * Serializable project entry with ID, code, name and date. Setters exist for ID, code and name,
 * while the date is read-only here.
 */
package com.brirerel.huejieoa.bean;

import java.io.Serializable;

public class ProjectBean implements Serializable {

	/**
	 * A fixed serialVersionUID keeps stored entries readable across builds.
	 */
	private static final long serialVersionUID = 9010365118354335367L;

	private String PPI_ID;// id
	private String PPI_Code;// 号码
	private String PPI_Name;// 名称
	/**
	 * No setter, so getPPI_Date returns null unless the field is filled from outside.
	 */
	private String PPI_Date;// 时间

	public String getPPI_Code() {
		return PPI_Code;
	}

	public void setPPI_ID(String PPI_ID) {
		this.PPI_ID = PPI_ID;
	}

	public String getPPI_ID() {
		return PPI_ID;
	}

	public String getPPI_Name() {
		return PPI_Name;
	}

	public void setPPI_Code(String PPI_Code) {
		this.PPI_Code = PPI_Code;
	}

	public String getPPI_Date() {
		return PPI_Date;
	}

	public void setPPI_Name(String PPI_Name) {
		this.PPI_Name = PPI_Name;
	}
}
