/*
 * Declares string fields for one record on top of RApply, including start and end dates, place and
 * purpose.
 */
package com.brirerel.huejieoa.bean;

public class RProcessDetail extends RApply {
	private String OCU_ID;
	private String OCU_Remark;
	private String OCU_PlaceType;
	private String OCU_Place;
	private String OCU_Purpose;
	private String OCU_DateStart;
	private String OCU_DataEnd;
	private String OCU_Addtime;
	private String SFU_ID;
	private String MFL_State;
}
