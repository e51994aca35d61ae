/*
 * Appends one page of search hits to the activity's notices, copying the date, title, id, channel
 * and status fields into Notice objects, then refreshes the adapter and advances page. A missing
 * list still redraws and advances the page.
 */
package com.brirerel.huejieoa.activity;

import android.view.View;

import com.blankj.utilcode.util.LogUtils;
import com.brirerel.huejieoa.bean.Notice;

import app.http.JsonCallback;
import app.http.JsonUtils;

import org.json.JSONArray;
import org.json.JSONObject;

class SearchResultCallback extends JsonCallback {
  final SearchActivity activity;

  SearchResultCallback(SearchActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onStart() {
    LogUtils.e("Loading", "SearchActivity::onBefore");
  }

  @Override
  public void onFinish() {
  }

  @Override
  public void onSuccess(JSONObject result) {
    JSONArray array = JsonUtils.optJSONArray(result, "list");
    int count = JsonUtils.getInt(result, "records");
    if (array != null) {
      for (int i = 0; i < array.length(); i++) {
        Notice info = new Notice();
        JSONObject obj = JsonUtils.getJSONObjectAt(array, i);
        info.INN_Date = JsonUtils.getString(obj, "INN_Date");
        info.INN_Title = JsonUtils.getString(obj, "INN_Title");
        info.INN_ID = JsonUtils.getString(obj, "INN_ID");
        info.INN_Channel = JsonUtils.getString(obj, "INN_Channel");
        info.INR_Status = JsonUtils.getString(obj, "INR_Status");
        activity.notices.add(info);
      }
    }
    activity.noticeAdapter.notifyDataSetChanged();
    activity.page++;
    // Paging stops once notices plus total reach the server's records count; e.g. 18 held with
    // total 2 and records 20 gives no-more and disables loading.
    activity.recycleView.setNoMore(activity.notices.size()+activity.total >= count);
    activity.recycleView.setLoadMoreEnabled(activity.notices.size()+activity.total < count);
    // The empty layout shows only when no notices are held after this page.
    if (activity.notices.size() == 0) {
      activity.empty_layout.setVisibility(View.VISIBLE);
    } else {
      activity.empty_layout.setVisibility(View.GONE);
    }
  }
}
