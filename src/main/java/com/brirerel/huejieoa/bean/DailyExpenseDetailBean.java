/*
 * Serializable daily expense detail: cost name, date, department, applicant, subtotal, project ID,
 * code and name, booking department, reason and meeting form number. Only getters exist, so values
 * must be filled from outside the class. FC_ID and FC_Name have no getter.
 */
package com.brirerel.huejieoa.bean;

import java.io.Serializable;

public class DailyExpenseDetailBean implements Serializable {

	private static final long serialVersionUID = 6814535477391834760L;
	private String FC_ID;// ：成本编号
	private String FC_Name;// ：成本预算名称
	private String FC_Date;// ：预算日期
	private String FC_Dept;// ：申请部门
	private String FC_User_Name;// ： 申请人
	/**
	 * The subtotal is held as a String, so callers parse it before doing arithmetic.
	 */
	private String Spend_Total;// ："申请费用：小计
	private String PPI_ID;// ：项目编号
	private String PPI_Code_Form;// ：项目编号显示值
	private String PPI_Name;// ：项目名称
	private String FC_InDept;// ：入账部门
	private String reason;// ：申请事由
	private String FC_Meeting;// ：会务申请单号

	public String getFC_Date() {
		return FC_Date;
	}

	public String getFC_Dept() {
		return FC_Dept;
	}

	public String getFC_InDept() {
		return FC_InDept;
	}

	public String getFC_Meeting() {
		return FC_Meeting;
	}

	public String getFC_User_Name() {
		return FC_User_Name;
	}

	public String getPPI_Code_Form() {
		return PPI_Code_Form;
	}

	public String getPPI_ID() {
		return PPI_ID;
	}

	public String getPPI_Name() {
		return PPI_Name;
	}

	public String getReason() {
		return reason;
	}

	public String getSpend_Total() {
		return Spend_Total;
	}

}
