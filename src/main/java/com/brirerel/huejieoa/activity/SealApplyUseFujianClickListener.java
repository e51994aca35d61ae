package com.brirerel.huejieoa.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards a debounced click to SealApplyUseActivity.fujian(), so a quick double tap calls it once.
 */
class SealApplyUseFujianClickListener extends DebouncingOnClickListener {
    final SealApplyUseActivity$$ViewBinder binder;
    final SealApplyUseActivity activity;

    SealApplyUseFujianClickListener(SealApplyUseActivity$$ViewBinder binder, SealApplyUseActivity target) {
        this.binder = binder;
        this.activity = target;
    }

    @Override
    public void doClick(View view) {
        activity.fujian();
    }
}
