/*
 * TechnicalResultsSealFragment's view binder creates this click listener. Debouncing drops a rapid
 * repeat tap, and each accepted tap calls the fragment's reason method.
 */
package com.brirerel.huejieoa.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SealReasonClickListener extends DebouncingOnClickListener {
	final TechnicalResultsSealFragment$$ViewBinder binder;
	final TechnicalResultsSealFragment fragment;

	SealReasonClickListener(TechnicalResultsSealFragment$$ViewBinder binder, TechnicalResultsSealFragment fragment) {
		this.binder = binder;
		this.fragment = fragment;
	}

	@Override
	public void doClick(View v) {
		fragment.reason();
	}
}
