/*
 * Appends ChooseItem entries from a JSON reply to AutoDeltActivity's mwfItems, with MWF_Name as
 * data and MWF_Code as extra, then refreshes mwfAdapter.
 */
package com.brirerel.huejieoa.activity;

import com.blankj.utilcode.util.LogUtils;
import com.brirerel.huejieoa.bean.ChooseItem;

import app.http.JsonCallback;
import app.http.JsonUtils;

import org.json.JSONArray;
import org.json.JSONObject;

class AutoDeltJobListCallback extends JsonCallback {
  final AutoDeltActivity activity;

  AutoDeltJobListCallback(AutoDeltActivity activity) {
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
    JSONArray listArray = JsonUtils.optJSONArray(result, "list");
    // The items sit one level deeper than a flat list: element 0 of "list" is itself an array. For
    // example, {"list":[[{..},{..}]]} yields two items. When dataArray is null nothing is added,
    // yet the adapter is still refreshed.
    JSONArray dataArray = JsonUtils.getJSONArray(listArray, 0);
    if (dataArray != null) {
      ChooseItem item;
      for (int i = 0; i < dataArray.length(); i++) {
        JSONObject obj = JsonUtils.getJSONObjectAt(dataArray, i);
        item = new ChooseItem();
        item.data = JsonUtils.getString(obj, "MWF_Name");
        item.extra = JsonUtils.getString(obj, "MWF_Code");
        activity.mwfItems.add(item);
      }
    }
    activity.mwfAdapter.notifyDataSetChanged();
  }
}
