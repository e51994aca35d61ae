/*
 * Debounced click handler that forwards a tap to the fragment's chooseConstact. Butter Knife's
 * base class drops further clicks until the first has been handled.
 */
package com.brirerel.huejieoa.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BaoHanConstactClickListener extends DebouncingOnClickListener {
    final BaoHanFragment$$ViewBinder binder;
    final BaoHanFragment fragment;

    BaoHanConstactClickListener(BaoHanFragment$$ViewBinder viewBinder, BaoHanFragment baoHanFragment) {
        this.binder = viewBinder;
        this.fragment = baoHanFragment;
    }

    @Override
    public void doClick(View v) {
        this.fragment.chooseConstact();
    }
}
