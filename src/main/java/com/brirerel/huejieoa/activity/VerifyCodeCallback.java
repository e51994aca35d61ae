/*
 * Handles the reply to a verification code request on the reset password screen; the progress
 * dialog is passed to DialogCallback.
 */
package com.brirerel.huejieoa.activity;

import com.blankj.utilcode.util.ToastUtils;

import app.http.dialog.DialogCallback;
import app.http.error.ErrorParser;
import ui.widget.ProgressDialog;
import com.lzy.okgo.model.Response;

class VerifyCodeCallback extends DialogCallback<String> {

    final ResetPwdActivity activity;

    VerifyCodeCallback(ResetPwdActivity activity, ProgressDialog dialog) {
        super(dialog);

        this.activity=activity;
    }

    @Override
    public void onError(Response<String> response) {
        super.onError(response);

        // The parsed error is shown as a long toast, and the get code button is enabled again so
        // another request can be sent.
        ToastUtils.showLong(ErrorParser.parse((Exception) response.getException()));

        activity.tvGetcode.setEnabled(true);
    }

    @Override
    public void onSuccess(Response<String> response) {
        // The send time is recorded on the activity before the countdown starts.
        activity.time = System.currentTimeMillis();

        ToastUtils.showShort("验证码发送成功");

        activity.startCountdown();
    }
}
