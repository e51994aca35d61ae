/*
 * Reacts to the server reply for a submitted request through the activity reached via owner: start
 * shows a loading dialog, success shows a toast and calls finishWithResult, and finish re-enables
 * tv_submit and dismisses the dialog.
 */
package com.brirerel.huejieoa.activity;

import com.blankj.utilcode.util.ToastUtils;
import com.brirerel.huejieoa.R;

import app.data.holder.BooleanHolder;
import app.http.JsonCallback;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

class ApplyCallback extends JsonCallback {

    final ParamFlowSubmitCallback owner;

    ApplyCallback(ParamFlowSubmitCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(JSONObject response) {
        ToastUtils.showShort(R.string.str_op_success);
        owner.activity.finishWithResult();
    }

    @Override
    public void onStart() {
        owner.activity.showLoadingDialog(null);
    }

    @Override
    public void onFinish() {
        owner.activity.tv_submit.setEnabled(true);
        owner.activity.dismissLoadingDialog();
    }

    @Override
    public void onFailure(String message) {
        super.onFailure(message);
        // After the base handling, only this exact failure text posts BooleanHolder(true) on the
        // default EventBus and closes the screen; any other message leaves the screen open.
        if ("该流程已经被办理".equals(message)) {
            EventBus.getDefault().post(new BooleanHolder(true));
            owner.activity.finish();
        }
    }
}
