/*
 * Turns a debounced click into a call to ResetPwdActivity.onTvGetcodeClicked(); the view argument
 * is dropped, so the call is the same whichever view the listener is attached to.
 */
package com.brirerel.huejieoa.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ResetPwdGetCodeListener extends DebouncingOnClickListener {

    private final ResetPwdActivity$$ViewBinder binder;
    private final ResetPwdActivity activity;

    ResetPwdGetCodeListener(ResetPwdActivity$$ViewBinder binder, ResetPwdActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onTvGetcodeClicked();
    }
}
