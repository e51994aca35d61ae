/*
 * Holds one application record on top of RCommon with a single set of payment fields: reason,
 * payee organisation, bank, account, postscript, amount, date and purpose. Each getter returns its
 * field unchanged, and every value, money included, is kept as a string.
 */
package com.brirerel.huejieoa.bean;

public class RSigleCommon extends RCommon {
	private String PCP_ID;
	private String PCP_Reason;// 申请原因
	private String PCP_PayeeOrg;// 收款单位
	private String PCP_Bank;// 银行
	private String PCP_Account;// 账号
	private String PCP_Postscript;// 附言
	private String PCP_APPlyMoney;// 申请金额
	private String PCP_ApplyDate;
	private String PCP_Type;// 付款方式
	private String PCP_Purpose;// 费用类别
	private String PCP_Remark;// 备注

	/**
	 * The amount stays a string as received, so a caller must parse it before doing arithmetic. It
	 * is null when the field was never set.
	 */
	public String getApplyMoney() {
		return PCP_APPlyMoney;
	}

	public String getAccount() {
		return PCP_Account;
	}

	public String getApplyDate() {
		return PCP_ApplyDate;
	}

	public String getBank() {
		return PCP_Bank;
	}

	public String getId() {
		return PCP_ID;
	}

	public String getPayeeOrg() {
		return PCP_PayeeOrg;
	}

	public String getPostscript() {
		return PCP_Postscript;
	}

	public String getPurpose() {
		return PCP_Purpose;
	}

	public String getReason() {
		return PCP_Reason;
	}

	public String getRemark() {
		return PCP_Remark;
	}
}
