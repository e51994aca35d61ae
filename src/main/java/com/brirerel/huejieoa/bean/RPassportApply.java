/*
 * Holds one application record on top of RApply as string fields, with getters for title, post,
 * post category, sex, birthday and remark that return them unchanged. Birthday and dates stay
 * strings, and no format is enforced here.
 */
package com.brirerel.huejieoa.bean;

public class RPassportApply extends RApply{
	private String HPA_ID;
	private String MFL_State;
	private String HPA_Title;
	private String HPA_PostCategory;
	private String HPA_Post;
	private String HPA_Sex;
	private String HPA_Birthday;
	private String HPA_Date;
	private String HPA_Remark;
	public String getBirthday() {
		return HPA_Birthday;
	}
	public String getId() {
		return HPA_ID;
	}
	public String getPost() {
		return HPA_Post;
	}
	public String getPostCategory() {
		return HPA_PostCategory;
	}
	public String getRemark() {
		return HPA_Remark;
	}
	public String getSex() {
		return HPA_Sex;
	}
	public String getTitle() {
		return HPA_Title;
	}
	
}
