/*
 * JSON callback for one page of notices. On success it adds each entry in the response's list to
 * the fragment's notices, refreshes the adapter and advances the page counter. It then sets the
 * list's load-more state and empty view from the records total. onFinish hides the progress bar.
 */
package com.brirerel.huejieoa.fragment;

import android.view.View;

import com.blankj.utilcode.util.LogUtils;
import com.brirerel.huejieoa.bean.Notice;

import app.http.JsonCallback;
import app.http.JsonUtils;

import org.json.JSONArray;
import org.json.JSONObject;

class OfficeInfoLoadCallback extends JsonCallback {
  final OfficeInfoFragment fragment;

  OfficeInfoLoadCallback(OfficeInfoFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onStart() {
    LogUtils.e("Loading", "OfficeInfoFragment::onBefore");
  }

  @Override
  public void onFinish() {
    fragment.progressBar.setVisibility(View.GONE);
  }

  @Override
  public void onSuccess(JSONObject object) {
    // If the list is missing, no notices are added, but the adapter refresh and the page increment
    // below still run.
    JSONArray array = JsonUtils.optJSONArray(object, "list");
    int total = JsonUtils.getInt(object, "records");
    if (array != null) {
      for (int i = 0; i < array.length(); i++) {
        Notice notice = new Notice();
        JSONObject _obj = JsonUtils.getJSONObjectAt(array, i);
        notice.INN_Date = JsonUtils.getString(_obj, "INN_Date");
        notice.INN_Title = JsonUtils.getString(_obj, "INN_Title");
        notice.INN_ID = JsonUtils.getString(_obj, "INN_ID");
        notice.INN_Channel = JsonUtils.getString(_obj, "INN_Channel");
        notice.INR_Status = JsonUtils.getString(_obj, "INR_Status");
        notice.uniqueId = JsonUtils.getString(_obj, "uniqueId");
        fragment.notices.add(notice);
      }
    }
    fragment.noticeAdapter.notifyDataSetChanged();
    fragment.page++;
    // The loaded count is notices plus unreadPosition; for example, 18 notices, unreadPosition 2
    // and total 20 give 20 >= 20, so no-more is set and load-more is turned off.
    fragment.recycleView.setNoMore(fragment.notices.size() + fragment.unreadPosition >= total);
    fragment.recycleView.setLoadMoreEnabled(fragment.notices.size() + fragment.unreadPosition < total);
    // The empty layout depends only on the notices list, not on unreadPosition.
    if (fragment.notices.size() == 0) {
      fragment.empty_layout.setVisibility(View.VISIBLE);
    } else {
      fragment.empty_layout.setVisibility(View.GONE);
    }
  }
}
