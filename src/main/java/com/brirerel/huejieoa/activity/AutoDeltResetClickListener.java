package com.brirerel.huejieoa.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards a debounced click to AutoDeltActivity.tv_reset(), so a double tap resets only
 * once.
 */
class AutoDeltResetClickListener extends DebouncingOnClickListener {
    final AutoDeltActivity$$ViewBinder binder;
    final AutoDeltActivity activity;

    AutoDeltResetClickListener(AutoDeltActivity$$ViewBinder binder, AutoDeltActivity target) {
        this.binder = binder;
        this.activity = target;
    }

    @Override
    public void doClick(View view) {
        activity.tv_reset();
    }
}
