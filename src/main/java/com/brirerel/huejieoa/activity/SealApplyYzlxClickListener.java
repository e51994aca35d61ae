package com.brirerel.huejieoa.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards a debounced click to SealApplyUseActivity.yzlx(), so a quick double tap calls it once.
 */
class SealApplyYzlxClickListener extends DebouncingOnClickListener {
    final SealApplyUseActivity$$ViewBinder binder;
    final SealApplyUseActivity activity;

    SealApplyYzlxClickListener(SealApplyUseActivity$$ViewBinder binder, SealApplyUseActivity target) {
        this.binder = binder;
        this.activity = target;
    }

    @Override
    public void doClick(View view) {
        activity.yzlx();
    }
}
