/*
 * Click handler that LvYueFragment's ButterKnife binder attaches to ll_choose. The debouncing base
 * class drops rapid repeat clicks, and each accepted click calls the fragment's choose method.
 */
package com.brirerel.huejieoa.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LvYueChooseClickListener extends DebouncingOnClickListener {
    final LvYueFragment$$ViewBinder binder;
    final LvYueFragment fragment;

    LvYueChooseClickListener(LvYueFragment$$ViewBinder binder, LvYueFragment fragment) {
        this.binder = binder;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.choose();
    }
}
