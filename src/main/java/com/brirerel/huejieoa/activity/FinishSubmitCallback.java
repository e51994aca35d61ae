/*
 * Receives the outcome of a workflow submission started from WorkSubmitActivity. It shows a
 * loading dialog on start, and on finish re-enables the submit button and hides the dialog. On
 * success, code "HR_DimissionZN" chains into submitMapApply; any other code shows a toast and
 * finishes with a result. On failure, one specific server message posts BooleanHolder(true) on
 * EventBus and closes the screen.
 */
package com.brirerel.huejieoa.activity;

import com.blankj.utilcode.util.ToastUtils;
import com.brirerel.huejieoa.R;

import app.data.holder.BooleanHolder;
import app.http.JsonCallback;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

class FinishSubmitCallback extends JsonCallback {
    final String code;
    final WorkSubmitActivity activity;

    FinishSubmitCallback(WorkSubmitActivity workSubmitActivity, String code) {
        this.activity = workSubmitActivity;
        this.code = code;
    }

    @Override
    public void onSuccess(JSONObject jsonObject) {
        // code is dereferenced directly, so it must not be null.
        if (code.equals("HR_DimissionZN")) {
            activity.submitMapApply();
        } else {
            ToastUtils.showShort(R.string.str_op_success);
            activity.finishWithResult();
        }
    }

    @Override
    public void onStart() {
        activity.showLoadingDialog(null);
    }

    @Override
    public void onFinish() {
        activity.tv_submit.setEnabled(true);
        activity.dismissLoadingDialog();
    }

    @Override
    public void onFailure(String message) {
        super.onFailure(message);
        if ("该流程已经被办理".equals(message)) {
            EventBus.getDefault().post(new BooleanHolder(true));
            activity.finish();
        }
    }
}
