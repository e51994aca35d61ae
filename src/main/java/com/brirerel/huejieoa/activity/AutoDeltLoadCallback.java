/*
 * Appends one page of approval records from a JSON response to AutoDeltActivity's list, then
 * updates the paging state and the empty view. Each entry under "list" becomes an Approve with
 * seven string fields. "records" is the total count, and it is compared with the local list size
 * to decide whether more pages remain.
 */
package com.brirerel.huejieoa.activity;

import android.view.View;

import app.http.JsonCallback;
import app.http.JsonUtils;

import com.blankj.utilcode.util.LogUtils;
import com.brirerel.huejieoa.bean.Approve;

import org.json.JSONArray;
import org.json.JSONObject;

class AutoDeltLoadCallback extends JsonCallback {
  final AutoDeltActivity activity;

  AutoDeltLoadCallback(AutoDeltActivity activity) {
    this.activity = activity;
  }
  
  @Override
  public void onFinish() {}
  
  @Override
  public void onStart() {
    LogUtils.e("Loading", "AutoDeltActivity::onBefore");
  }
  
  @Override
  public void onSuccess(JSONObject response) {
    JSONArray extras = JsonUtils.optJSONArray(response, "list");
    int records = JsonUtils.getInt(response, "records");
    Approve approve;
    JSONObject data;
    // A missing "list" adds no rows, but the adapter, page and paging updates below still run.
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
        this.activity.approves.add(approve);
      }
    this.activity.approveAdapter.notifyDataSetChanged();
    // page is incremented on every success, even when the page added no rows.
    this.activity.page++;
    // Example: 20 loaded against records 45 keeps load-more on; 45 of 45 turns it off and sets the
    // no-more state.
    this.activity.recycleView.setNoMore(this.activity.approves.size() >= records);
    this.activity.recycleView.setLoadMoreEnabled(this.activity.approves.size() < records);
    if (this.activity.approves.size() > 0) {
      this.activity.empty_layout.setVisibility(View.GONE);
    } else {
      this.activity.empty_layout.setVisibility(View.VISIBLE);
    }
  }
}
