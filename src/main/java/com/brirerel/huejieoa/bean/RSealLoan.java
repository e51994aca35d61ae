package com.brirerel.huejieoa.bean;

/**
 * 
 * 印章借阅申请
 * 
 */
public class RSealLoan extends RApply {

	private String OSL_ID;// 印章借阅明细表主键
	private String MFL_State;
	private String OSL_KeeperID;// 管理员ID
	/**
	 * 管理员名称
	 */
	private String OSL_Keeper;
	/**
	 * 印章编码
	 */
	private String OSH_SerialNumber;
	/**
	 * Raw seal type value, distinct from the OSH_SealTypeName display name below.
	 */
	private String OSL_SealType;
	/**
	 * 用章类型名称
	 */
	private String OSH_SealTypeName;
	/**
	 * 申请借阅事由
	 */
	private String OSL_Reason;
	/**
	 * 借阅应归还的日期
	 */
	private String OSL_ReturnDate;
	/**
	 * 管理员填写的实际归还日期
	 */
	private String OSL_RealReturnDate;
	/**
	 * 借阅日期
	 */
	private String OSL_LoanDate;
	/**
	 * 归还人Id
	 */
	private String OSL_ReturnUserID;
	/**
	 * 归还人
	 */
	private String OSL_ReturnUser;
	/**
	 * 添加日期
	 */
	private String OSL_AddDate;
	/**
	 * 管理员备注
	 */
	private String OSL_Remark;
	/**
	 * 借阅人电话
	 */
	private String OSL_Telphone;

	/**
	 * Returns OSL_SealType, not OSH_SealTypeName.
	 */
	public String getSealType() {
		return OSL_SealType;
	}

	/**
	 * 印章借阅id
	 */
	public String getId() {
		return OSL_ID;
	}

	/**
	 * 申请借阅事由
	 */
	public String getReason() {
		return OSL_Reason;
	}

	/**
	 * 获取归还时间
	 */
	public String getReturnDate() {
		// This is the due date. The actual date comes from getRealReturnDate.
		return OSL_ReturnDate;
	}

	/**
	 * 获取归还人
	 */
	public String getReturnUser() {
		return OSL_ReturnUser;
	}

	/**
	 * 获取印章管理员
	 */
	public String getKeeper() {
		return OSL_Keeper;
	}

	/**
	 * 借阅时间
	 */
	public String getLoanDate() {
		return OSL_LoanDate;
	}

	/**
	 * 添加时间
	 */
	public String getAddDate() {
		return OSL_AddDate;
	}

	/**
	 * 获取电话
	 */
	public String getTelphone() {
		return OSL_Telphone;
	}

	/**
	 * 管理员备注
	 */
	public String getRemark() {
		return OSL_Remark;
	}

	/**
	 * 实际归还日期
	 */
	public String getRealReturnDate() {
		// Stays null until the keeper records a return, so callers must allow for null.
		return OSL_RealReturnDate;
	}
	

	/**
	 * Called once the detail rows are filled in; nothing in the code gives it more to do.
	 */
	public void resolve() {
	}
}
