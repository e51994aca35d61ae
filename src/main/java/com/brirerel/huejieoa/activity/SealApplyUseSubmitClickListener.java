package com.brirerel.huejieoa.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards a debounced click to SealApplyUseActivity.submit(), so a quick double tap submits once.
 */
class SealApplyUseSubmitClickListener extends DebouncingOnClickListener {
    final SealApplyUseActivity$$ViewBinder binder;
    final SealApplyUseActivity activity;

    SealApplyUseSubmitClickListener(SealApplyUseActivity$$ViewBinder binder, SealApplyUseActivity target) {
        this.binder = binder;
        this.activity = target;
    }

    @Override
    public void doClick(View view) {
        activity.submit();
    }
}
