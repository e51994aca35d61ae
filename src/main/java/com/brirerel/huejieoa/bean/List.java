/*
 * Generic wrapper for a body with a list field. Other classes in this package write java.util.List
 * in full because this class takes the name List.
 */
package com.brirerel.huejieoa.bean;

import java.util.ArrayList;

/**
 * 表示页面直接返回的带 list 字段的json数据
 */
public class List<T> {

	private ArrayList<T> list;

	public ArrayList<T> getList() {
		return list;
	}

}
