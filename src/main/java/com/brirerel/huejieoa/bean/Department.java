/*
 * Serializable department entry extending SelectBean, with name, ID, a count and an index.
 * toString returns the name, so the object prints as its department name.
 */
package com.brirerel.huejieoa.bean;

import java.io.Serializable;

public class Department extends SelectBean implements Serializable {
	public String SFD_Name;
	public String SFD_ID;

	public int count;

	private int index;

	public Department() {
	}

	public void setSFD_ID(String SFD_ID) {
		this.SFD_ID = SFD_ID;
	}

	public void setSFD_Name(String SFD_Name) {
		this.SFD_Name = SFD_Name;
	}

	public String getSFD_Name() {

		return SFD_Name;
	}

	/**
	 * Returns SFD_Name directly, so an unnamed department yields null here.
	 */
	@Override
	public String toString() {
		return getSFD_Name();
	}

	/**
	 * count and index stay 0 with this constructor.
	 */
	public Department(String sfdName, String sfdId) {
		this.SFD_Name = sfdName;
		this.SFD_ID = sfdId;
	}

	public int getCount() {
		return count;
	}

	public String getSFD_ID() {
		return SFD_ID;
	}

	public int getIndex() {
		return index;
	}

	public void setIndex(int index) {
		this.index = index;
	}
}
