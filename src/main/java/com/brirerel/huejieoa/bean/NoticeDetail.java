/*
 * Serializable full notice: sender, department, date, title, body text, channel, and a list of
 * FuJian attachments.
 */
package com.brirerel.huejieoa.bean;

import java.io.Serializable;

public class NoticeDetail implements Serializable {
	public String SFU_Name;// 发送者
	public String SFD_Name;// 发送者所在部门
	public String INN_Date;// 发送时间
	public String INN_Title;// 通知标题
	public String INN_Content;// 通知正文
	public String INN_Channel;// 通知类型
	public java.util.List<FuJian> fList;
}
