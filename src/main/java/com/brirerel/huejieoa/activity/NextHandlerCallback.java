/*
 * Fills the next-handler section of the holder's activity from a JSON reply. The list object
 * supplies a role name, a user name and a user id, and the user picker is hidden and disabled.
 */
package com.brirerel.huejieoa.activity;

import android.view.View;

import com.blankj.utilcode.util.LogUtils;

import app.http.JsonCallback;
import app.http.JsonUtils;

import org.json.JSONObject;

class NextHandlerCallback extends JsonCallback {
  final NextApproverCallback holder;

  NextHandlerCallback(NextApproverCallback holder) {
    this.holder = holder;
  }

  @Override
  public void onSuccess(JSONObject json) {
    // Read as a single object rather than an array, so the reply names exactly one next handler.
    JSONObject data = JsonUtils.getJSONObject(json, "list");
    holder.activity.tv_bljs.setText(JsonUtils.getString(data, "SRL_Name"));
    holder.activity.tv_blyh.setText(JsonUtils.getString(data, "SFU_Name"));
    holder.activity.iv_blyh.setVisibility(View.GONE);
    holder.activity.ll_blyh.setEnabled(false);
    // Overwrites any id chosen earlier, and because ll_blyh is now disabled, the user cannot pick
    // a different one.
    holder.activity.nextUserIds = JsonUtils.getString(data, "SFU_ID");
  }

  @Override
  public void onStart() {
    LogUtils.e("Loading", "WorkSubmitActivity::onBefore");
  }

  @Override
  public void onFinish() {}

}
