package com.brirerel.huejieoa.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced click handler that calls getSealType on the fragment. DebouncingOnClickListener drops
 * rapid repeat clicks.
 */
class SealTypeClickListener2 extends DebouncingOnClickListener {
	final TechnicalResultsSealFragment$$ViewBinder binder;
	final TechnicalResultsSealFragment fragment;

	SealTypeClickListener2(TechnicalResultsSealFragment$$ViewBinder binder, TechnicalResultsSealFragment fragment) {
		this.binder = binder;
		this.fragment = fragment;
	}

	@Override
	public void doClick(View v) {
		fragment.getSealType();
	}
}
