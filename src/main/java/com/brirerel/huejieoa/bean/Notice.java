/*
 * Serializable notice entry with ID, read status, title, date, channel, and a uniqueId that has a
 * getter.
 */
package com.brirerel.huejieoa.bean;

import java.io.Serializable;

public class Notice implements Serializable {

	public String INN_ID;// 通知ID
	public String INR_Status;// 阅读状态
	public String INN_Title;// 通知标题
	public String INN_Date;// 发送时间
	public String INN_Channel;// 通知类型
	public String uniqueId;

	public String getUniqueId() {
		return uniqueId;
	}
}
