/*
 * Serializable flow step with user, department, node, result, handling type, opinion, date and
 * node ID, all public strings.
 */
package com.brirerel.huejieoa.bean;

import java.io.Serializable;

public class Liucheng implements Serializable {

	public String SFU_Name;
	public String SFD_Name;
	public String MFN_Name;
	public String MFS_Result;
	public String MIN_DoType;
	public String MFS_Opinion;
	public String MFS_Date;
	public String MFN_ID;
}
