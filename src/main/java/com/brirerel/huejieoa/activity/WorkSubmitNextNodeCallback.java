/*
 * First of two chained requests for WorkSubmitActivity. It reads the next workflow node from the
 * reply, shows the node's name, then posts getNextUserLeave for that node; ApproverInfoCallback
 * handles the second reply. The second request is sent only when the first list entry has both
 * MFT_Next and MFN_Name.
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

class WorkSubmitNextNodeCallback extends JsonCallback {
    final WorkSubmitActivity activity;

    WorkSubmitNextNodeCallback(WorkSubmitActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        LogUtils.e("Loading", "WorkSubmitActivity::onBefore");
    }

    @Override
    public void onFinish() {

    }

    @Override
    public void onSuccess(JSONObject response) {
        //获取下节点和审批人

        JSONArray jsonArray = JsonUtils.optJSONArray(response, "list");
        JSONObject json;
        // A missing or empty list, or a first entry lacking either key, ends here and leaves the
        // activity's next-node fields unchanged.
        if (jsonArray != null && jsonArray.length() > 0) {
            json = JsonUtils.getJSONObjectAt(jsonArray, 0);

            if (json != null && json.has("MFT_Next") && json.has("MFN_Name")) {
                activity.nextMfn = JsonUtils.getString(json, "MFT_Next");
                activity.tv_mbjd.setText(JsonUtils.getString(json, "MFN_Name"));

                String url = ApiUrls.getServerIp();
                RequestParams params = new RequestParams();
                params.addParam("do", "getNextUserLeave");
                params.addParam("SFD_ID", App.sp.getString("SFU_Department"));
                // nextMfn is set just above, so the node sent here is the one just shown.
                params.addParam("MFN_ID", activity.nextMfn);
                params.addParam("MFL_ID", activity.getIntent().getStringExtra("MFL_ID"));
                // ApproverInfoCallback is given this object and reaches the activity through it.
                RequestHelper.post(this, url, params, new ApproverInfoCallback(this));
            }
        }
    }
}
