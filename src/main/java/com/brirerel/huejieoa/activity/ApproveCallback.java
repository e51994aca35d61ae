/*
 * Turns a JSON reply into choice items for the activity's type list: onSuccess appends one item
 * per "list" entry, copying MWF_Name into data and MWF_Code into extra.
 */
package com.brirerel.huejieoa.activity;

import com.blankj.utilcode.util.LogUtils;
import com.brirerel.huejieoa.bean.ChooseItem;

import app.http.JsonCallback;
import app.http.JsonUtils;

import org.json.JSONArray;
import org.json.JSONObject;

class ApproveCallback extends JsonCallback {
  final ApproveActivity activity;

  ApproveCallback(ApproveActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onSuccess(JSONObject data) {
    JSONArray array = JsonUtils.optJSONArray(data, "list");
    if (array!=null){
      for (int i = 0; i < array.length(); i++) {
        JSONObject object = JsonUtils.getJSONObjectAt(array, i);
        ChooseItem item = new ChooseItem();
        item.data=JsonUtils.getString(object, "MWF_Name");
        item.extra=JsonUtils.getString(object, "MWF_Code");
        activity.typeItems.add(item);
      }
    }
    // This runs even when "list" is missing, so the view redraws with the items it already holds;
    // items are only appended here, never cleared first.
    activity.typeAdapter.notifyDataSetChanged();
  }

  @Override
  public void onFinish() {
  }

  @Override
  public void onStart() {
    LogUtils.e("Loading", "ApproveActivity::onBefore");
  }
}
