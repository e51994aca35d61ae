/*
 * Debounced click listener built from a FaWenActivity view binder and its target; each accepted
 * click calls back() on that activity.
 */
package com.brirerel.huejieoa.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class FaWenBackClickListener extends DebouncingOnClickListener {
    final FaWenActivity$$ViewBinder binder;
    final FaWenActivity activity;

    FaWenBackClickListener(FaWenActivity$$ViewBinder binder, FaWenActivity target) {
        this.binder = binder;
        this.activity = target;
    }

    @Override
    public void doClick(View view) {
        activity.back();
    }
}
