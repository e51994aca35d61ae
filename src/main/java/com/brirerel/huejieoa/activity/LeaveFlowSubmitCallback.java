/*
 * Handles the response to a flow submission from WorkSubmitActivity. A loading dialog is shown on
 * start and dismissed on finish; success shows a toast and finishes the activity with a result.
 */
package com.brirerel.huejieoa.activity;

import com.blankj.utilcode.util.ToastUtils;
import com.brirerel.huejieoa.R;

import app.data.holder.BooleanHolder;
import app.http.JsonCallback;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

class LeaveFlowSubmitCallback extends JsonCallback {
    final WorkSubmitActivity activity;

    LeaveFlowSubmitCallback(WorkSubmitActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(final JSONObject response) {
        ToastUtils.showShort(R.string.str_apply_success);
        activity.finishWithResult();
    }

    @Override
    public void onStart() {
        activity.showLoadingDialog(null);
    }

    @Override
    public void onFinish() {
        activity.dismissLoadingDialog();
    }

    @Override
    public void onFailure(String msg) {
        super.onFailure(msg);
        // Only a failure with this exact server message, saying the flow was already handled,
        // posts a BooleanHolder(true) event and closes the screen; other messages get just the
        // base class handling.
        if ("该流程已经被办理".equals(msg)) {
            EventBus.getDefault().post(new BooleanHolder(true));
            activity.finish();
        }
    }
}
