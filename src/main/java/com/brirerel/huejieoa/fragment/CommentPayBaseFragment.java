/*
 * Declares what a payment form fragment must expose: its selected department and its submission
 * key-value list.
 */
package com.brirerel.huejieoa.fragment;

import com.brirerel.huejieoa.bean.Department;
import com.brirerel.huejieoa.bean.KeyValue;

import java.util.List;

public abstract class CommentPayBaseFragment extends BaseWorkFragmet {

	public abstract Department getDepartment();
	
	public abstract List<KeyValue> getPayItems();
}
