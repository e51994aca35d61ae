/*
 * Forwards a debounced click on a bound view of the approve screen to ApproveActivity.tv_reset,
 * keeping the view binder and activity it was constructed with.
 */
package com.brirerel.huejieoa.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ApproveResetClickListener extends DebouncingOnClickListener {
    final ApproveActivity$$ViewBinder binder;
    final ApproveActivity activity;

    ApproveResetClickListener(ApproveActivity$$ViewBinder binder, ApproveActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.tv_reset();
    }
}
