/*
 * Fills the next-handler fields of WorkSubmitActivity from the getNextUserLeave response that
 * WorkSubmitNextCallback requests, reaching the activity through that outer callback.
 */
package com.brirerel.huejieoa.activity;

import android.view.View;

import com.blankj.utilcode.util.LogUtils;

import app.http.JsonCallback;
import app.http.JsonUtils;

import org.json.JSONObject;

class WorkSubmitDetailCallback extends JsonCallback {
  final WorkSubmitNextCallback outer;

  WorkSubmitDetailCallback(WorkSubmitNextCallback owner) {
    outer = owner;
  }

  @Override
  public void onSuccess(JSONObject response) {
    JSONObject j = JsonUtils.getJSONObject(response, "list");
    outer.activity.tv_bljs.setText(JsonUtils.getString(j, "SRL_Name"));
    outer.activity.tv_blyh.setText(JsonUtils.getString(j, "SFU_Name"));
    // The handler user is set by the server, so iv_blyh is hidden and ll_blyh is disabled to keep
    // it from being changed. The user's id is saved in nextUserIds.
    outer.activity.iv_blyh.setVisibility(View.GONE);
    outer.activity.ll_blyh.setEnabled(false);
    outer.activity.nextUserIds = JsonUtils.getString(j, "SFU_ID");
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
