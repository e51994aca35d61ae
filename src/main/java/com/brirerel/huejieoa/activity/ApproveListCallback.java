/*
 * Builds the approval type choices from a JSON reply. onSuccess takes the first element of the
 * "list" array and turns each object in it into a ChooseItem, which it appends to the activity's
 * typeItems. It then tells typeAdapter to redraw. Items are appended to what typeItems already
 * holds, so each reply adds to the earlier entries rather than replacing them.
 */
package com.brirerel.huejieoa.activity;

import com.blankj.utilcode.util.LogUtils;
import com.brirerel.huejieoa.bean.ChooseItem;

import app.http.JsonCallback;
import app.http.JsonUtils;

import org.json.JSONArray;
import org.json.JSONObject;

class ApproveListCallback extends JsonCallback {
  final ApproveActivity activity;

  ApproveListCallback(ApproveActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onSuccess(JSONObject content) {
    JSONArray array = JsonUtils.optJSONArray(content, "list");
    JSONArray list = JsonUtils.getJSONArray(array, 0);
    // The first element of "list" can come back null, for example when the reply has no list. In
    // that case no items are added.
    if (list != null) {
      for (int i = 0; i < list.length(); ++i) {
        JSONObject item = JsonUtils.getJSONObjectAt(list, i);
        ChooseItem chooseItem = new ChooseItem();
        chooseItem.data = JsonUtils.getString(item, "");
        chooseItem.extra = JsonUtils.getString(item, "");
        activity.typeItems.add(chooseItem);
      }
    }
    // This runs even when nothing was added, so the adapter always refreshes with the current
    // contents.
    activity.typeAdapter.notifyDataSetChanged();
  }

  @Override public void onStart() {
    LogUtils.e("Loading", "ApproveActivity::onBefore");
  }

  @Override public void onFinish() {
  }
}
