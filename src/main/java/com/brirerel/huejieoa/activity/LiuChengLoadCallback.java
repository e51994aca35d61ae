/*
 * Appends every entry of the response's "list" array to LiuChengActivity's workflow choices as a
 * ChooseItem (MWF_Name as data, MWF_Code as extra) and refreshes the adapter. Unlike
 * LiuChengFirstLoadCallback, entries are read directly rather than from a nested array.
 */
package com.brirerel.huejieoa.activity;

import app.http.JsonCallback;
import app.http.JsonUtils;

import com.blankj.utilcode.util.LogUtils;
import com.brirerel.huejieoa.bean.ChooseItem;

import org.json.JSONArray;
import org.json.JSONObject;

class LiuChengLoadCallback extends JsonCallback {
  final LiuChengActivity activity;

  LiuChengLoadCallback(LiuChengActivity activity) {
    this.activity = activity;
  }
  
  @Override
  public void onFinish() {}
  
  @Override
  public void onStart() {
    LogUtils.e("Loading", "LiuChengActivity::onBefore");
  }
  
  @Override
  public void onSuccess(JSONObject response) {
    JSONArray list = JsonUtils.optJSONArray(response, "list");
    // A missing list adds nothing. Existing items stay, since the list is not cleared here.
    if (list != null)
      for (int i = 0; i < list.length(); i++) {
        JSONObject item = JsonUtils.getJSONObjectAt(list, i);
        ChooseItem chooseItem = new ChooseItem();
        chooseItem.data = JsonUtils.getString(item, "MWF_Name");
        chooseItem.extra = JsonUtils.getString(item, "MWF_Code");
        this.activity.workflowItems.add(chooseItem);
      }
    this.activity.workflowAdapter.notifyDataSetChanged();
  }
}
