/*
 * Request callback for WorkSubmitActivity. It shows the loading dialog when the request starts and
 * continues with submitWorkFlow when the request succeeds.
 */
package com.brirerel.huejieoa.activity;

import app.http.JsonCallback;

import org.json.JSONObject;

/**
 * Like LoanUpdateCallback, but it also re-enables tv_submit when the request finishes.
 */
class WorkSubmitEnabledCallback extends JsonCallback {
    final WorkSubmitActivity activity;

    WorkSubmitEnabledCallback(WorkSubmitActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(JSONObject object) {
        activity.submitWorkFlow();
    }

    @Override
    public void onStart() {
        activity.showLoadingDialog(null);
    }

    @Override
    public void onFinish() {
        // The button is restored in onFinish, not onSuccess, so enabling it does not depend on
        // onSuccess being called.
        activity.tv_submit.setEnabled(true);
        activity.dismissLoadingDialog();
    }
}
