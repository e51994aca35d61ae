/*
 * Holds one application record as read-only fields on top of RCommon, adding a list of Skdw rows.
 * Each getter returns its field as stored, so amounts and dates stay unparsed strings.
 */
package com.brirerel.huejieoa.bean;

import java.util.List;

public class RMultCommon extends RCommon {
	private String PCL_ID;
	private String PCL_SumMoney;
	private String PCL_ApplyDate;
	private String PCL_Reason;// 申请原因
	private String PCL_Explain;// 费用说明
	private String PCL_Purpose;// 费用类别
	private String PCL_Remark;// 备注
	private List<Skdw> result_CommonPay;

	public String getApplyDate() {
		return PCL_ApplyDate;
	}

	public String getExplain() {
		return PCL_Explain;
	}

	public String getId() {
		return PCL_ID;
	}

	public String getPurpose() {
		return PCL_Purpose;
	}

	public String getReason() {
		return PCL_Reason;
	}

	public String getRemark() {
		return PCL_Remark;
	}

	public String getSumMoney() {
		return PCL_SumMoney;
	}

	/**
	 * Returns the list held in the field rather than a copy, and null if nothing ever filled it.
	 */
	public List<Skdw> getCommonPay() {
		return result_CommonPay;
	}
}
