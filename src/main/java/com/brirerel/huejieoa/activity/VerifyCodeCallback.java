package com.brirerel.huejieoa.activity;

import com.blankj.utilcode.util.ToastUtils;

import app.http.dialog.DialogCallback;
import lib.app.base.http.error.ErrorHandler;
import lib.app.widget.dialog.ProgressDialog;
import e.m.a.i.d_2;

class VerifyCodeCallback extends DialogCallback<String> {

    final ResetPwdActivity activity;

    VerifyCodeCallback(ResetPwdActivity activity, ProgressDialog dialog) {
        super(dialog);

        this.activity=activity;
    }

    @Override
    public void a(d_2<String> response) {
        // On failure, shows the error text and re-enables the get-code button so the user can try
        // again.
        super.a(response);

        ToastUtils.showLong(ErrorHandler.getMessage((Exception) response.c()));

        activity.tvGetcode.setEnabled(true);
    }

    @Override
    public void b(d_2<String> response) {
        // The send time is recorded before the countdown starts.
        activity.startTime = System.currentTimeMillis();

        ToastUtils.showShort("验证码发送成功");

        activity.startCountdown();
    }
}
