/*
 * Handles the reply naming the next approval step in WorkSubmitActivity. From the first entry of
 * "list", it stores MFT_Next as nextMfn and shows MFN_Name in tv_mbjd. It then posts a
 * getNextUserLeave request for that step, and NextHandlerCallback handles the reply.
 */
package com.brirerel.huejieoa.activity;

import com.blankj.utilcode.util.LogUtils;
import com.brirerel.huejieoa.app.App;

import app.http.ApiUrls;
import app.http.JsonCallback;
import app.http.JsonUtils;
import app.http.RequestHelper;
import app.http.RequestParams;

import org.json.JSONArray;
import org.json.JSONObject;

class NextApproverCallback extends JsonCallback {
    final WorkSubmitActivity activity;

    NextApproverCallback(WorkSubmitActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(JSONObject json) {
        JSONArray list = JsonUtils.optJSONArray(json, "list");
        // An absent or empty list, or a first entry lacking either key, leaves the screen
        // unchanged and sends no follow-up request.
        if (null != list && list.length() > 0) {
            JSONObject first = JsonUtils.getJSONObjectAt(list, 0);
            if (first.has("MFT_Next") && first.has("MFN_Name")) {
                activity.nextMfn = JsonUtils.getString(first, "MFT_Next");
                activity.tv_mbjd.setText(JsonUtils.getString(first, "MFN_Name"));
                String url = ApiUrls.getServerIp();
                RequestParams params = new RequestParams();

                params.addParam("do", "getNextUserLeave");
                // The follow-up combines the SFU_Department value from App.sp, the step just read,
                // and the MFL_ID extra the activity was started with.
                params.addParam("SFD_ID", App.sp.getString("SFU_Department"));
                params.addParam("MFN_ID", activity.nextMfn);
                params.addParam("MFL_ID", activity.getIntent().getStringExtra("MFL_ID"));
                RequestHelper.post(this, url, params, new NextHandlerCallback(this));
            }
        }
    }

    @Override
    public void onStart() {
        LogUtils.e("Loading", "WorkSubmitActivity::onBefore");
    }

    @Override
    public void onFinish() {

    }
}
