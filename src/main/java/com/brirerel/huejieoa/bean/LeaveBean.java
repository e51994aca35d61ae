package com.brirerel.huejieoa.bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so field changes alter the computed one. Dates, day counts and
 * flags are all stored as Strings.
 */
public class LeaveBean implements Serializable {

	public String OAL_ID;// ：自增长编号
	public String SFU_Name;// ：用户
	public String SFD_Name;// ：部门
	public String OAL_Department;// ：部门编号
	public String OAL_Date;// ：请假日期
	public String OAL_StartDate;// ：开始时间
	public String OAL_EndDate;// ：结束时间
	public String OAL_FactDate; // : 实际开始时间
	public String OAL_FactEndDate; // : 实际结束时间
	public String OAL_PlanDay;// ：预计天数
	public String OAL_FactDay;// ：实际天数
	public String OAL_ToDate;// ：是否销假
	public String OAL_Type;// ：类型编号
	public String OAL_Reason;// ：请假原因
	public String OAL_Type_Name; // : 请假类型名称

}
