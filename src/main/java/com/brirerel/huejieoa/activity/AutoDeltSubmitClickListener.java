/*
 * Debounced click listener built from an AutoDeltActivity view binder and its target; each
 * accepted click calls tv_submit() on that activity.
 */
package com.brirerel.huejieoa.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AutoDeltSubmitClickListener extends DebouncingOnClickListener {
    final AutoDeltActivity$$ViewBinder binder;
    final AutoDeltActivity activity;

    AutoDeltSubmitClickListener(AutoDeltActivity$$ViewBinder binder, AutoDeltActivity target) {
        this.binder = binder;
        this.activity = target;
    }

    @Override
    public void doClick(View view) {
        activity.tv_submit();
    }
}
