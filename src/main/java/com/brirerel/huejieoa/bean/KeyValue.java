package com.brirerel.huejieoa.bean;

import java.io.Serializable;

/**
 * One form field (name and value), kept in order in the lists passed between screens as extras.
 */
public class KeyValue implements Serializable {
	private String key;
	private String value;

	public KeyValue(String key, String value) {
		this.key = key;
		this.value = value;
	}

	public String getKey() {
		return key;
	}

	public String getValue() {
		return value;
	}
}
