/*
 * Serializable attachment record that Gson fills from several key spellings. Each @SerializedName
 * pairs a primary key with alternates, so id, INA_ID and MFA_ID all land in INA_ID. Title, url,
 * size and type are mapped the same way.
 */
package com.brirerel.huejieoa.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class FuJian implements Serializable {

	/**
	 * Gson accepts any of these names. If several appear in one object, the value read last is
	 * kept.
	 */
	@SerializedName(value = "id", alternate = {"INA_ID", "MFA_ID"})
	public String INA_ID;
	@SerializedName(value = "title", alternate = {"INA_Title", "MFA_Title"})
	public String INA_Title;
	/**
	 * url is filled only from url or MFA_PathName. INA_PathName is a separate field with no
	 * annotation.
	 */
	@SerializedName(value = "url", alternate = "MFA_PathName")
	private String url;
	@SerializedName(value = "size", alternate = {"INA_Size", "MFA_Size"})
	public String INA_Size;
	/**
	 * When serialized this field is written under type, because Gson uses the value name for
	 * output.
	 */
	@SerializedName(value = "type", alternate = {"INA_Type", "MFA_Type"})
	public String MFA_Type;
	/**
	 * Has no annotation, so Gson matches it by field name; getData_Type returns 0 when the key is
	 * absent.
	 */
	private int Data_Type;
	public String INA_PathName;

	public void setINA_Size(String INA_Size) {
		this.INA_Size = INA_Size;
	}

	public int getData_Type() {
		return Data_Type;
	}

	public String getINA_ID() {
		return INA_ID;
	}

	public void setINA_Title(String INA_Title) {
		this.INA_Title = INA_Title;
	}

	public String getINA_Size() {
		return INA_Size;
	}

	public String getINA_Title() {
		return INA_Title;
	}

	public String getMFA_Type() {
		return MFA_Type;
	}

	public String getUrl() {
		return url;
	}

	public void setINA_PathName(String INA_PathName) {
		this.INA_PathName = INA_PathName;
	}

	public String getINA_PathName() {
		return INA_PathName;
	}
}
