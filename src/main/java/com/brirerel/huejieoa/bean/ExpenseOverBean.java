/*
 * Serializable expense row with a subject, an amount and a department name, read through getters;
 * Code has no accessor.
 */
package com.brirerel.huejieoa.bean;

import java.io.Serializable;

public class ExpenseOverBean implements Serializable {

	private static final long serialVersionUID = -3990493911387667077L;
	private String Code;
	private String FBL_Subject;// ：开支科目
	/**
	 * The amount is a String, so callers parse it before arithmetic.
	 */
	private String Money;// ：费用金额
	private String SFD_Name; // ：部门名称

	public String getFBL_Subject() {
		return FBL_Subject;
	}

	public String getMoney() {
		return Money;
	}

	public String getSFD_Name() {
		return SFD_Name;
	}
}
