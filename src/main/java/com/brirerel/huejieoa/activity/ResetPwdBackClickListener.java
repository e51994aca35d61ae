/*
 * Forwards a debounced click on a bound view of the reset-password screen to
 * ResetPwdActivity.back, passing along the clicked view. It keeps the view binder and activity it
 * was constructed with.
 */
package com.brirerel.huejieoa.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ResetPwdBackClickListener extends DebouncingOnClickListener {
    final ResetPwdActivity$$ViewBinder binder;
    final ResetPwdActivity activity;

    ResetPwdBackClickListener(ResetPwdActivity$$ViewBinder binder, ResetPwdActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.back(view);
    }
}
