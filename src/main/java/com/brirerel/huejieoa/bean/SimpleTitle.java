/*
 * Mutable holder of three strings, name, sqrq and qdr, each set and read directly with no
 * validation.
 */
package com.brirerel.huejieoa.bean;

public class SimpleTitle {
	private String name;
	private String sqrq;
	private String qdr;

	public String getName() {
		return name;
	}

	public String getQdr() {
		return qdr;
	}

	public String getSqrq() {
		return sqrq;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setQdr(String qdr) {
		this.qdr = qdr;
	}

	public void setSqrq(String sqrq) {
		this.sqrq = sqrq;
	}
}
