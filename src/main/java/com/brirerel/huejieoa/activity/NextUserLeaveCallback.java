/*
 * Fills the submit screen's handler role and user from the reply's "list" object, and stores that
 * user's SFU_ID as the next handler.
 */
package com.brirerel.huejieoa.activity;

import com.blankj.utilcode.util.LogUtils;

import app.http.JsonCallback;
import app.http.JsonUtils;

import org.json.JSONObject;

class NextUserLeaveCallback extends JsonCallback {
  final WorkSubmitActivity activity;

  NextUserLeaveCallback(WorkSubmitActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onSuccess(JSONObject data) {
    JSONObject object = JsonUtils.getJSONObject(data, "list");
    activity.tv_bljs.setText(JsonUtils.getString(object, "SRL_Name"));
    activity.tv_blyh.setText(JsonUtils.getString(object, "SFU_Name"));
    // Unlike NextHandlerCallback, this leaves the picker arrow and row as they are, and sets
    // nextUserIds to this single ID.
    activity.nextUserIds = JsonUtils.getString(object, "SFU_ID");
  }

  @Override
  public void onStart() {
    LogUtils.e("Loading", "WorkSubmitActivity::onBefore");
  }

  @Override
  public void onFinish() {
  }
}
