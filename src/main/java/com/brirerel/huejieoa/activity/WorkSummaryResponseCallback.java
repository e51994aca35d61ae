/*
 * Turns the JSON reply for one page of work summaries into WorkSummary beans on the activity's
 * shared summaries list. The refresh listener clears that list and resets loadedCount before a
 * load, while load-more keeps it, so each reply adds to whatever the list already holds. onStart
 * only logs and onFinish does nothing.
 */
package com.brirerel.huejieoa.activity;

import com.blankj.utilcode.util.LogUtils;
import com.brirerel.huejieoa.bean.WorkSummary;

import app.http.JsonCallback;
import app.http.JsonUtils;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Appends one page of work summaries from the "list" array, then refreshes the list on the UI
 * thread.
 */
class WorkSummaryResponseCallback extends JsonCallback {
  final WorkSummaryActivity activity;

  WorkSummaryResponseCallback(WorkSummaryActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onStart() {
    LogUtils.e("Loading", "WorkSummaryActivity::onBefore");
  }

  @Override
  public void onFinish() {
  }

  @Override
  public void onSuccess(JSONObject result) {
    JSONArray array = JsonUtils.optJSONArray(result, "list");
    // A reply without a "list" array adds no rows, but refreshUi below still runs.
    if (array != null) {
      for (int i = 0; i < array.length(); i++) {
        JSONObject obj = JsonUtils.getJSONObjectAt(array, i);
        WorkSummary summary = new WorkSummary();
        // Each JSON key is copied into the bean field of the same name.
        summary.MFS_Type = JsonUtils.getInt(obj, "MFS_Type");
        summary.MFS_Date = JsonUtils.getString(obj, "MFS_Date");
        summary.MFS_Count = JsonUtils.getInt(obj, "MFS_Count");
        summary.MFS_TotalTime = JsonUtils.getDouble(obj, "MFS_TotalTime");
        summary.MFS_LastFlow = JsonUtils.getString(obj, "MFS_LastFlow");
        summary.MFS_DateInterval = JsonUtils.getString(obj, "MFS_DateInterval");
        summary.MFR_Financial = JsonUtils.getString(obj, "MFR_Financial");
        summary.SFD_Name = JsonUtils.getString(obj, "SFD_Name");
        activity.summaries.add(summary);
      }
    }
    activity.refreshUi();
  }
}
