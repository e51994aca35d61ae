/*
 * Request callback for WorkSubmitActivity. It shows the loading dialog when the request starts,
 * hides it when the request finishes, and on a successful response continues with submitWorkFlow.
 */
package com.brirerel.huejieoa.activity;

import app.http.JsonCallback;

import org.json.JSONObject;

class LoanUpdateCallback extends JsonCallback {
    final WorkSubmitActivity activity;

    LoanUpdateCallback(WorkSubmitActivity activity) {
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
        activity.dismissLoadingDialog();
    }
}
