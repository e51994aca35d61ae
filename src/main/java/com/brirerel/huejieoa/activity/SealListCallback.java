package com.brirerel.huejieoa.activity;

import com.blankj.utilcode.util.LogUtils;

import app.http.JsonCallback;
import app.http.JsonUtils;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Fills SealListActivity with the seal names of the getSealType reply.
 */
class SealListCallback extends JsonCallback {
  final SealListActivity activity;

  SealListCallback(SealListActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onStart() {
    LogUtils.e("Loading", "SealListActivity::onBefore");
  }

  @Override
  public void onFinish() {

  }

  @Override
  public void onSuccess(JSONObject result) {
    // A missing "list" leaves the list empty. The list is replaced, so a reload shows no doubles.
    activity.sealNames.clear();
    JSONArray listArray = JsonUtils.optJSONArray(result, "list");
    if (listArray != null) {
      for (int i = 0; i < listArray.length(); i++) {
        JSONObject obj = JsonUtils.getJSONObjectAt(listArray, i);
        activity.sealNames.add(JsonUtils.getString(obj, "SFC_Name"));
      }
    }
    activity.sealAdapter.notifyDataSetChanged();
  }
}
