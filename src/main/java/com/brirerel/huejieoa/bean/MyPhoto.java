/*
 * Serializable picture entry that combines a local path and name with attachment fields (url,
 * INA_ID, size, type, data type), a camera flag and a time. Getters exist only for path, picName,
 * url, INA_ID and isCamera, so size, type and Data_Type can be set but not read here.
 */
package com.brirerel.huejieoa.bean;

import java.io.Serializable;

public class MyPhoto implements Serializable {

	/**
	 * A fixed serialVersionUID keeps stored entries readable across builds.
	 */
	private static final long serialVersionUID = -585415155472851348L;
	private String path; // 图片路径
	private String picName; // 图片名
	private String url;
	private String INA_ID;
	private String INA_Size;
	private String MFA_Type;
	private int Data_Type;
	private boolean isCamera;
	/**
	 * time has neither a getter nor a setter in this class, so it stays 0 unless filled by
	 * reflection.
	 */
	private long time;

	/**
	 * The setter drops the is prefix; setCamera(true) makes isCamera() return true.
	 */
	public void setCamera(boolean camera) {
		isCamera = camera;
	}

	public String getPath() {
		return path;
	}

	public String getPicName() {
		return picName;
	}

	public String getUrl() {
		return url;
	}

	public boolean isCamera() {
		return isCamera;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getINA_ID() {
		return INA_ID;
	}

	public void setINA_Size(String INA_Size) {
		this.INA_Size = INA_Size;
	}

	public void setMFA_Type(String MFA_Type) {
		this.MFA_Type = MFA_Type;
	}

	public void setPath(String path) {
		this.path = path;
	}

	public void setPicName(String picName) {
		this.picName = picName;
	}

	public void setINA_ID(String INA_ID) {
		this.INA_ID = INA_ID;
	}

	public void setData_Type(int data_Type) {
		Data_Type = data_Type;
	}
}
