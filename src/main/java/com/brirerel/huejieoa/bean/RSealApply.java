/*
 * Base for RPersonSealApply and RPublicSealApply, adding reason, remark, type, count and purpose
 * strings to RApply. Each getter returns its field unchanged.
 */
package com.brirerel.huejieoa.bean;

public class RSealApply extends RApply{
	private String SFU_ID;
	private String APP_Reason;
	private String APP_Remark;
	private String MFL_State;
	private String SEAL_Type;
	private String SEAL_Num;
	private String SEAL_CNum;
	private String SEAL_Purpose;
	
	public String getReason() {
		return APP_Reason;
	}
	public String getRemark() {
		return APP_Remark;
	}
	/**
	 * Cnum and Num come from two separate fields, and neither is parsed as a number.
	 */
	public String getCnum() {
		return SEAL_CNum;
	}
	public String getNum() {
		return SEAL_Num;
	}
	
	public String getPurpose() {
		return SEAL_Purpose;
	}
	public String getType() {
		return SEAL_Type;
	}
}
