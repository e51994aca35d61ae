/*
 * Serializable signing payload with a result, a text, the next user ID and a shared user ID. Each
 * has a plain getter and setter that stores values unchanged, including null.
 */
package com.brirerel.huejieoa.bean;

import java.io.Serializable;

public class QApply implements Serializable {

	/**
	 * A fixed serialVersionUID keeps serialized forms compatible while the fields stay the same.
	 */
	private static final long serialVersionUID = 4547698906830067670L;

	private String sign_result;
	private String sign_text;
	/**
	 * Both user IDs are single Strings, not lists.
	 */
	private String next_user_id;
	private String share_user_id;

	public String getNext_user_id() {
		return next_user_id;
	}

	public String getShare_user_id() {
		return share_user_id;
	}

	public String getSign_result() {
		return sign_result;
	}

	public String getSign_text() {
		return sign_text;
	}

	public void setNext_user_id(String next_user_id) {
		this.next_user_id = next_user_id;
	}

	public void setShare_user_id(String share_user_id) {
		this.share_user_id = share_user_id;
	}

	public void setSign_result(String sign_result) {
		this.sign_result = sign_result;
	}

	public void setSign_text(String sign_text) {
		this.sign_text = sign_text;
	}
}
