/*
 * Wraps a list of code and name pairs. Each entry prints as its name, so it can be shown directly
 * wherever its toString is used.
 */
package com.brirerel.huejieoa.bean;

import java.util.List;

public class RPurpose {
	private List<RPurposeBean> list;

	public List<RPurposeBean> getList() {
		return list;
	}

	public static class RPurposeBean {
		private String SFC_Code;
		private String SFC_Name;

		public String getCode() {
			return SFC_Code;
		}

		public String getName() {
			return SFC_Name;
		}

		/**
		 * Returns null when no name is set, because getName returns the field as it is.
		 */
		@Override
		public String toString() {
			return getName();
		}

		public void setCode(String code) {
			SFC_Code = code;
		}

		public void setName(String name) {
			SFC_Name = name;
		}
	}
}
