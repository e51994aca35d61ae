/*
 * Serializable approval item with title, sender name, sex and photo, type, time, workflow name and
 * code, data ID and a uniqueId. Most fields are public and read directly, while Notice_Type is
 * private behind a getter.
 */
package com.brirerel.huejieoa.bean;

import java.io.Serializable;

public class Approve implements Serializable {

	/**
	 * A fixed serialVersionUID keeps stored instances readable while the fields stay compatible.
	 */
	private static final long serialVersionUID = -7439811575251375015L;
	public String MFL_ID;
	public String MFL_Title; // 标题
	public String SFU_Name; // 发送者用户名
	public String SFU_Sex; // 发送者性别
	public String SFU_PhotoData; // 发送者头像
	public String type; // 类型
	public String MIN_GetTime;
	public String MWF_Name;
	public String MWF_Code;
	public String MFI_DataID;
	public String uniqueId;

	private String Notice_Type; // 是否为已办工作中心中的知会

	/**
	 * uniqueId is the only field here with both a setter and a getter.
	 */
	public void setUniqueId(String uniqueId) {
		this.uniqueId = uniqueId;
	}

	public String getNotice_Type() {
		return Notice_Type;
	}

	public String getUniqueId() {
		return uniqueId;
	}

	public String getMFL_ID() {
		return MFL_ID;
	}

}
