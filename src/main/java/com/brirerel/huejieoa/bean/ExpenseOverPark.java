/*
 * Serializable wrapper around a list of ExpenseOverBean rows; getList returns the field as stored,
 * null until assigned.
 */
package com.brirerel.huejieoa.bean;

import java.io.Serializable;

public class ExpenseOverPark implements Serializable {

	private static final long serialVersionUID = 6971355882151353426L;

	private java.util.List<ExpenseOverBean> list;

	public java.util.List<ExpenseOverBean> getList() {
		return list;
	}
}
