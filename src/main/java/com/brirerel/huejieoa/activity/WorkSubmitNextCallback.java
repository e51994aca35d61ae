/*
 * Reads the next workflow node from the first element of the response list, stores its id in
 * activity.nextMfn and shows its name. It then chains a getNextUserLeave request, whose response
 * WorkSubmitDetailCallback uses to fill in the next handler.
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

class WorkSubmitNextCallback extends JsonCallback {
  final WorkSubmitActivity activity;

  WorkSubmitNextCallback(WorkSubmitActivity target) {
    activity = target;
  }

  @Override
  public void onSuccess(JSONObject response) {
    JSONArray list = JsonUtils.optJSONArray(response, "list");
    // If the list is absent or empty, or the first item lacks MFT_Next or MFN_Name, the screen is
    // left unchanged and no second request is sent.
    if( list != null && list.length() > 0 ) {
      JSONObject j = JsonUtils.getJSONObjectAt(list, 0);
      if( j.has("MFT_Next") && j.has("MFN_Name") ) {
        activity.nextMfn = JsonUtils.getString(j, "MFT_Next");
        activity.tv_mbjd.setText(JsonUtils.getString(j, "MFN_Name"));
        String url = ApiUrls.getServerIp();
        RequestParams p = new RequestParams();
        p.addParam("do", "getNextUserLeave");
        // The department is read from saved preferences and MFL_ID from the intent that launched
        // the activity.
        p.addParam("SFD_ID", App.sp.getString("SFU_Department"));
        p.addParam("MFN_ID", activity.nextMfn);
        p.addParam("MFL_ID", activity.getIntent().getStringExtra("MFL_ID"));
        RequestHelper.post(this, url, p, new WorkSubmitDetailCallback(this));
      }
    }
  }

  @Override
  public void onStart() {
    LogUtils.e("Loading", "WorkSubmitActivity::onBefore");
  }

  @Override
  public void onFinish() {
    // Empty
  }
}
