/*
 * Appends the entries of a JSON reply to AutoDeltActivity's mwfItems and refreshes mwfAdapter.
 * Each element of the reply's "list" array becomes a ChooseItem whose data is MWF_Name and whose
 * extra is MWF_Code.
 */
package com.brirerel.huejieoa.activity;

import com.blankj.utilcode.util.LogUtils;
import com.brirerel.huejieoa.bean.ChooseItem;

import app.http.JsonCallback;
import app.http.JsonUtils;

import org.json.JSONArray;
import org.json.JSONObject;

class AutoDeltItemCallback extends JsonCallback {
  final AutoDeltActivity activity;

  AutoDeltItemCallback(AutoDeltActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onStart() {
    LogUtils.e("Loading", "AutoDeltActivity::onBefore");
  }

  @Override
  public void onFinish() {

  }

  @Override
  public void onSuccess(JSONObject result) {
    // Nothing is cleared first, so each reply adds to whatever mwfItems already holds; a reply
    // without a "list" array adds nothing but still triggers the refresh.
    JSONArray listArray = JsonUtils.optJSONArray(result, "list");
    if (listArray != null) {
      ChooseItem item;
      for (int i = 0; i < listArray.length(); i++) {
        JSONObject obj = JsonUtils.getJSONObjectAt(listArray, i);
        item = new ChooseItem();
        item.data = JsonUtils.getString(obj, "MWF_Name");
        item.extra = JsonUtils.getString(obj, "MWF_Code");
        activity.mwfItems.add(item);
      }
    }
    activity.mwfAdapter.notifyDataSetChanged();
  }
}
