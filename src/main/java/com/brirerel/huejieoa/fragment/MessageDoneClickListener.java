/*
 * MessageFragment's view binder creates this click listener. ButterKnife's debouncing suppresses a
 * repeat tap that arrives too quickly, and each accepted tap calls the fragment's yiban method.
 */
package com.brirerel.huejieoa.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MessageDoneClickListener extends DebouncingOnClickListener {
	final MessageFragment$$ViewBinder binder;
	final MessageFragment fragment;

	MessageDoneClickListener(MessageFragment$$ViewBinder binder, MessageFragment fragment) {
		this.binder = binder;
		this.fragment = fragment;
	}

	@Override
	public void doClick(View v) {
		fragment.yiban();
	}
}
