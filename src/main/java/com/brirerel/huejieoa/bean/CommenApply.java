/*
 * Groups node, state, user, department and PCP payment fields with an isBegin flag. Every field is
 * private and the class declares no accessor, so nothing here reads or writes them.
 */
package com.brirerel.huejieoa.bean;

public class CommenApply {

	private String MFN_ID;
	private String MFN_Name;
	private String nodeState;
	private String MFL_State;
	private String SFU_ID;
	private String SFU_Name;
	private String SFD_Name;
	private String PCP_ID;
	private String PCP_Type;
	private String PCP_PayeeOrg;
	private String PCP_Bank;
	private String PCP_Account;
	private String PCP_Postscript;
	private String PCP_APPlyMoney;
	private String PCP_ApplyDate;
	private String PCP_Reason;
	private String PCP_Purpose;
	private String PCP_Remark;
	private boolean isBegin;

}
