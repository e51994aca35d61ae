/*
 * Serializable page of projects holding a project list, a count and a record total.
 */
package com.brirerel.huejieoa.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class ProjectBeanPark implements Serializable {

	private static final long serialVersionUID = -2157396911430075045L;
	/**
	 * Starts as an empty ArrayList, so getList returns a list rather than null unless the field is
	 * reassigned to null.
	 */
	public ArrayList<ProjectBean> list = new ArrayList<>(); // 项目列表
	public int count;
	/**
	 * Both int counters default to 0 until assigned.
	 */
	public int records; // 记录条数

	public ArrayList<ProjectBean> getList() {
		return list;
	}

	public int getRecords() {
		return records;
	}
}
