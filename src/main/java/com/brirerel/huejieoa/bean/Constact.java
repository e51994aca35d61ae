/*
 * Serializable contact with name, ID, department, post, photo data, node fields and a tag. SFU_Sex
 * is private behind a getter and setter, while the rest are public.
 */
package com.brirerel.huejieoa.bean;

import java.io.Serializable;

public class Constact implements Serializable {

	/**
	 * A fixed serialVersionUID keeps stored instances readable across builds.
	 */
	private static final long serialVersionUID = -1050561643779524842L;
	public String SFU_Name;
	public String SFU_ID;
	public String SFD_Name;
	public String SF_PostName;
	public String SFU_PhotoData;
	public String MFN_ID;
	public String MFN_Name;
	private String SFU_Sex;
	public String tag;

	public void setSFU_Sex(String SFU_Sex) {
		this.SFU_Sex = SFU_Sex;
	}

	public String getSFU_Sex() {
		return SFU_Sex;
	}

	public String getSF_PostName() {
		return SF_PostName;
	}

	public String getSFU_Name() {
		return SFU_Name;
	}
}
