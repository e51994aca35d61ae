/*
 * TechnicalResultsSealFragment's view binder creates this click listener. ButterKnife's debouncing
 * drops a rapid repeat tap, and each accepted tap calls the fragment's getSealType method.
 */
package com.brirerel.huejieoa.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class TechnicalSealTypeClickListener extends DebouncingOnClickListener {
	final TechnicalResultsSealFragment$$ViewBinder binder;
	final TechnicalResultsSealFragment fragment;

	TechnicalSealTypeClickListener(TechnicalResultsSealFragment$$ViewBinder binder, TechnicalResultsSealFragment fragment) {
		this.binder = binder;
		this.fragment = fragment;
	}

	@Override
	public void doClick(View v) {
		fragment.getSealType();
	}
}
