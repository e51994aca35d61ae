/*
 * Turns one page of the project search response into Notice entries appended to the activity's
 * notices, with the project name as title and its id as id, then refreshes the list and advances
 * pageNumber.
 */
package com.brirerel.huejieoa.activity;

import com.blankj.utilcode.util.LogUtils;
import com.brirerel.huejieoa.bean.Notice;

import app.http.JsonCallback;
import app.http.JsonUtils;

import org.json.JSONArray;
import org.json.JSONObject;

class ChooseProjectByNameCallback extends JsonCallback {
  final ChooseProjectByNameActivity activity;

  ChooseProjectByNameCallback(ChooseProjectByNameActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onStart() {
    LogUtils.e("Loading", "ChooseProjectByNameActivity::onBefore");
  }

  @Override
  public void onFinish() {
  }

  @Override
  public void onSuccess(JSONObject result) {
    int count = JsonUtils.getInt(result, "records");
    JSONArray array = JsonUtils.optJSONArray(result, "list");
    if (array != null) {
      for (int i = 0; i < array.length(); i++) {
        JSONObject obj = JsonUtils.getJSONObjectAt(array, i);
        Notice info = new Notice();
        info.INN_Title = JsonUtils.getString(obj, "PPI_Name");
        info.INN_ID = JsonUtils.getString(obj, "PPI_ID");
        activity.notices.add(info);
      }
    }
    activity.adapter.notifyDataSetChanged();
    activity.pageNumber++;
    // records is the server's total; with records 25, holding 25 notices shows no-more and
    // disables paging, while holding 20 keeps paging enabled.
    activity.recycleView.setNoMore(activity.notices.size() >= count);
    activity.recycleView.setLoadMoreEnabled(activity.notices.size() < count);
  }
}
