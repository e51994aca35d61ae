/*
 * Generic reply shape for a submitted application. The list field holds one ListBean, whose
 * mainInfo has the caller's type T and sits beside a list of sign rows with date, name, result and
 * opinion strings.
 */
package com.brirerel.huejieoa.bean;

import java.util.List;

/**
 * 提交申请返回对象
 */
public class ResponseSub<T> {

	private ListBean<T> list;

	public static class ListBean<T> {

		private T mainInfo;

		private List<SignInfoBean> signInfo;

		public static class SignInfoBean {
			private String MFS_Date;
			private String SFD_Name;
			private String MFS_Result;
			private String SFU_Name;
			private String MIN_DoType;
			private String MFN_Name;
			private String MFS_Opinion;
		}
	}

}
