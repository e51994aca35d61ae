/*
 * Drives one work-flow request for WorkSubmitActivity: it shows the loading dialog on start,
 * dismisses it on finish and chooses the submit path on success. A BM_DocumentReceipt flow that
 * the activity marks as finished is posted straight to the server as a finish step, using values
 * taken from the launching intent. Every other flow is handed back to the activity's own
 * submitWorkFlow.
 */
package com.brirerel.huejieoa.activity;

import com.brirerel.huejieoa.app.App;

import app.http.ApiUrls;
import app.http.JsonCallback;
import app.http.RequestHelper;
import app.http.RequestParams;

import org.json.JSONObject;

class ParamFlowSubmitCallback extends JsonCallback {
    final WorkSubmitActivity activity;
    final String flowCode;

    ParamFlowSubmitCallback(WorkSubmitActivity activity, String flowCode) {
        this.activity = activity;
        this.flowCode = flowCode;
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
    public void onSuccess(JSONObject response) {
        // Both conditions must hold. A finished flow with any other code, or a receipt flow that
        // is not finished, takes the submitWorkFlow path.
        if (flowCode.equals("BM_DocumentReceipt") && activity.isFinished) {//收文：直接提交并结束流程
            // The submit button is disabled before posting so that another tap cannot send the
            // finish request a second time.
            activity.tv_submit.setEnabled(false);
            String url = ApiUrls.getServerIp();
            RequestParams params = new RequestParams();
            params.addParam("do", "submitWorkFlow");
            params.addParam("SFU_ID", App.sp.getString("SFU_ID"));
            params.addParam("SFD_ID", App.sp.getString("SFU_Department"));
            params.addParam("MFL_ID", activity.getIntent().getStringExtra("MFL_ID"));
            params.addParam("btnState", "finish");
            params.addParam("sign_result", activity.getIntent().getStringExtra("sign_result"));
            params.addParam("sign_text", activity.getIntent().getStringExtra(("sign_text")));
            params.addParam("MFS_Field", activity.getIntent().getStringExtra("MFS_Field"));
            // The reply to the finish step goes to ApplyCallback, which is built around this
            // callback.
            RequestHelper.post(this, url, params, new ApplyCallback(this));
        } else {
            activity.submitWorkFlow();
        }
    }
}
