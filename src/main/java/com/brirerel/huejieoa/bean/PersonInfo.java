/*
 * Profile of one person: user and department IDs and names, birthday, duty type, email, link info,
 * sex, and the HMH_New and HRT_New values. Only getters exist, so the profile is read-only from
 * outside. SFS_Data, SFS_Type, SFU_Email and SFU_LinkMess have no getter at all.
 */
package com.brirerel.huejieoa.bean;

public class PersonInfo {

	private String HMH_New;
	private String HRT_New;
	private String SFD_Name;
	private String SFS_Data;
	private String SFS_Type;
	private String SFU_Birthday;
	private String SFU_Department;
	private String SFU_DutyType;
	private String SFU_Email;
	private String SFU_ID;
	private String SFU_InDepartment;
	/**
	 * SFU_InDepartment and SFU_InDepartmentID are separate values, each with its own getter.
	 */
	private String SFU_InDepartmentID;
	private String SFU_LinkMess;
	private String SFU_Name;
	private String SFU_Sex;

	public String getHMH_New() {
		return HMH_New;
	}

	public String getHRT_New() {
		return HRT_New;
	}

	public String getSFD_Name() {
		return SFD_Name;
	}

	public String getSFU_Birthday() {
		return SFU_Birthday;
	}

	public String getSFU_Department() {
		return SFU_Department;
	}

	public String getSFU_DutyType() {
		return SFU_DutyType;
	}

	public String getSFU_ID() {
		return SFU_ID;
	}

	public String getSFU_InDepartment() {
		return SFU_InDepartment;
	}

	public String getSFU_InDepartmentID() {
		return SFU_InDepartmentID;
	}

	public String getSFU_Name() {
		return SFU_Name;
	}

	public String getSFU_Sex() {
		return SFU_Sex;
	}
}
