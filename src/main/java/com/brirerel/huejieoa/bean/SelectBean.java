package com.brirerel.huejieoa.bean;

import java.io.Serializable;

/**
 * An option shown in a picker: a numeric id and the name shown.
 */
public class SelectBean implements Serializable {
	public int id;
	public String name;

	/**
	 * The picker shows this text.
	 */
	@Override
	public String toString() {
		return name;
	}
}
