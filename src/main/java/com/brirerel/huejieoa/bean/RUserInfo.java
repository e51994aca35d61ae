/*
 * Wraps one user profile, held in the list field as a single ListBean rather than a collection. A
 * few of its string fields are exposed through getters that return them unchanged.
 */
package com.brirerel.huejieoa.bean;

public class RUserInfo {
	private ListBean list;

	public ListBean getList() {
		return list;
	}

	/**
	 * Profile fields stored as strings, covering department, name, email, sex, birthday and photo
	 * data. None of them is parsed or checked here.
	 */
	public static class ListBean {
		private String SFS_Type;
		private String SFU_InDepartmentID;
		private String SFD_Name;
		private String SFU_Email;
		private String SFS_Data;
		private String SFU_Name;
		private String SFU_Sex;
		private String SFU_InDepartment;
		private String SFU_LinkMess;
		private String SFU_ID;
		private String SFU_Birthday;
		private String HMH_New;
		private String SF_PostName;//职务
		private String SFU_Department;
		private String SFU_DutyType;//职称
		private String SFU_PhotoData;
		private String HRT_New;
		public String getHmhNew() {
			return HMH_New;
		}
		public String getHrtNew() {
			return HRT_New;
		}
		public String getSfdName() {
			return SFD_Name;
		}
		public String getDepartment() {
			return SFU_Department;
		}
		public String getDutyType() {
			return SFU_DutyType;
		}
		public String getUserName() {
			return SFU_Name;
		}
	}
}
