/*
 * Appends a page of approval records to LiuChengActivity and updates the paging state and the
 * empty view. The flow matches AutoDeltLoadCallback, but each record also gets the SFU_PhotoData
 * and SFU_Sex fields. onFinish hides the pop_filter view.
 */
package com.brirerel.huejieoa.activity;

import android.view.View;

import app.http.JsonCallback;
import app.http.JsonUtils;

import com.blankj.utilcode.util.LogUtils;
import com.brirerel.huejieoa.bean.Approve;

import org.json.JSONArray;
import org.json.JSONObject;

class LiuChengRequestCallback extends JsonCallback {
  final LiuChengActivity activity;

  LiuChengRequestCallback(LiuChengActivity activity) {
    this.activity = activity;
  }
  
  @Override
  public void onFinish() {
    this.activity.pop_filter.setVisibility(View.GONE);
  }
  
  @Override
  public void onStart() {
    LogUtils.e("Loading", "LiuChengActivity::onBefore");
  }
  
  @Override
  public void onSuccess(JSONObject response) {
    JSONArray extras = JsonUtils.optJSONArray(response, "list");
    // records is the total count, compared against the local list size to decide when paging
    // stops.
    int records = JsonUtils.getInt(response, "records");
    Approve approve;
    JSONObject data;
    // Without a list, no rows are added, but page still advances and the empty view is updated.
    if (extras!=null)
      for (int i = 0; i < extras.length(); i++) {
        approve = new Approve();
        data = JsonUtils.getJSONObjectAt(extras, i);
        approve.MFI_DataID = JsonUtils.getString(data, "MFI_DataID");
        approve.SFU_Name = JsonUtils.getString(data, "SFU_Name");
        approve.MWF_Name = JsonUtils.getString(data, "MWF_Name");
        approve.MFL_Title = JsonUtils.getString(data, "MFL_Title");
        approve.MIN_GetTime = JsonUtils.getString(data, "MIN_GetTime");
        approve.MFL_ID = JsonUtils.getString(data, "MFL_ID");
        approve.MWF_Code = JsonUtils.getString(data, "MWF_Code");
        approve.SFU_PhotoData = JsonUtils.getString(data, "SFU_PhotoData");
        approve.SFU_Sex = JsonUtils.getString(data, "SFU_Sex");
        this.activity.approves.add(approve);
      }
    this.activity.approveAdapter.notifyDataSetChanged();
    // page counts successful loads, including loads that added no rows.
    this.activity.page++;
    // Example: 30 loaded against records 30 sets no-more and disables load-more; 10 of 30 keeps
    // load-more enabled.
    this.activity.recycleView.setNoMore(this.activity.approves.size() >= records);
    this.activity.recycleView.setLoadMoreEnabled(this.activity.approves.size() < records);
    // The empty view shows only when the whole list is empty, not merely when the latest page was
    // empty.
    if (this.activity.approves.size() > 0) {
      this.activity.empty_layout.setVisibility(View.GONE);
    } else {
      this.activity.empty_layout.setVisibility(View.VISIBLE);
    }
  }
}
