/*
 * Fills LiuChengActivity's workflow choices from a response whose "list" holds a nested array.
 * Only the first inner array is read. Each entry becomes a ChooseItem with MWF_Name as data and
 * MWF_Code as extra.
 */
package com.brirerel.huejieoa.activity;

import app.http.JsonCallback;
import app.http.JsonUtils;

import com.blankj.utilcode.util.LogUtils;
import com.brirerel.huejieoa.bean.ChooseItem;

import org.json.JSONArray;
import org.json.JSONObject;

class LiuChengFirstLoadCallback extends JsonCallback {
  final LiuChengActivity activity;

  LiuChengFirstLoadCallback(LiuChengActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onFinish() {
  }

  @Override
  public void onStart() {
    LogUtils.e("Loading", "LiuChengActivity::onBefore");
  }

  @Override
  public void onSuccess(JSONObject response) {
    JSONArray extras= JsonUtils.optJSONArray(response, "list");

    // Element 0 of "list" is the array actually read. If it is null, nothing is added, but the
    // adapter is still refreshed.
    extras=JsonUtils.getJSONArray(extras, 0);
    if (extras != null) {
      for (int i = 0; i < extras.length(); i++) {
        JSONObject extra = JsonUtils.getJSONObjectAt(extras, i);
        ChooseItem item = new ChooseItem();
        item.data = JsonUtils.getString(extra, "MWF_Name");
        item.extra = JsonUtils.getString(extra, "MWF_Code");
        this.activity.workflowItems.add(item);
      }
    }
    this.activity.workflowAdapter.notifyDataSetChanged();
  }
}
