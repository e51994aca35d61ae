/*
 * Handles the reply listing users to copy a WorkSubmitActivity submission to: names fill
 * tv_chaosong and IDs are appended to the activity's shareUserIds.
 */
package com.brirerel.huejieoa.activity;

import android.view.View;

import com.blankj.utilcode.util.LogUtils;

import app.http.JsonCallback;
import app.http.JsonUtils;

import org.json.JSONArray;
import org.json.JSONObject;

class CopyUsersCallback extends JsonCallback {
  final WorkSubmitActivity activity;

  CopyUsersCallback(WorkSubmitActivity activity) {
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
  public void onSuccess(JSONObject data1) {
    JSONArray array = JsonUtils.optJSONArray(data1, "list");
    // A missing or empty "list" shows ll_chaosong_n instead and leaves shareUserIds as it was.
    if (array != null && array.length() != 0) {
      activity.ll_chaosong.setVisibility(View.VISIBLE);
      StringBuilder sb = new StringBuilder();
      for (int i = 0; i < array.length(); i++) {
        JSONObject object = JsonUtils.getJSONObjectAt(array, i);
        sb.append(JsonUtils.getString(object, "SFU_Name")).append(",");
        // Each ID gets a trailing comma, so users a and b add "a,b," after whatever shareUserIds
        // already held.
        activity.shareUserIds += JsonUtils.getString(object, "SFU_ID") + ",";
      }
      // Strips the last comma; the list is non-empty here, so sb always holds at least "x,".
      activity.tv_chaosong.setText(sb.toString().substring(0, sb.length() - 1));
    } else {
      activity.ll_chaosong_n.setVisibility(View.VISIBLE);
    }
  }
}
