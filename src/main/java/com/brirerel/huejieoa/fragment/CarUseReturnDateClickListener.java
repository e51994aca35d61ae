/*
 * Debounced click handler that forwards a tap to the fragment's onTvReturnDateClicked. Butter
 * Knife's base class ignores repeat clicks that arrive before the first one has been handled.
 */
package com.brirerel.huejieoa.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CarUseReturnDateClickListener extends DebouncingOnClickListener {
    final CarUseApplyFragment$$ViewBinder binder;
    final CarUseApplyFragment fragment;

    CarUseReturnDateClickListener(CarUseApplyFragment$$ViewBinder viewBinder,
                                  CarUseApplyFragment carUseApplyFragment) {
        this.binder = viewBinder;
        this.fragment = carUseApplyFragment;
    }

    @Override
    public void doClick(View v) {
        this.fragment.onTvReturnDateClicked();
    }
}
