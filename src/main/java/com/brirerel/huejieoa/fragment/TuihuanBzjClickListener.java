/*
 * Debounced click handler that calls the fragment's mxClick. Butter Knife's base class drops
 * repeat clicks made before the first one has been handled.
 */
package com.brirerel.huejieoa.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class TuihuanBzjClickListener extends DebouncingOnClickListener {
    final TuihuanBzjFragment$$ViewBinder binder;
    final TuihuanBzjFragment fragment;

    TuihuanBzjClickListener(TuihuanBzjFragment$$ViewBinder viewBinder, TuihuanBzjFragment fragment) {
        this.binder = viewBinder;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View v) {
        this.fragment.mxClick();
    }
}
