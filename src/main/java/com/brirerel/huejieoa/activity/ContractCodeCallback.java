/*
 * Chains a JSON request into the workflow submission. A loading dialog shows on start,
 * submitWorkFlow runs on success, and on finish the submit button is re-enabled and the dialog is
 * hidden.
 */
package com.brirerel.huejieoa.activity;

import app.http.JsonCallback;

import org.json.JSONObject;

class ContractCodeCallback extends JsonCallback {

    final WorkSubmitActivity activity;

    ContractCodeCallback(WorkSubmitActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(JSONObject response) {
        activity.submitWorkFlow();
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
}
