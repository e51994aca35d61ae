/*
 * Handles the server response for the pending-approval list. Each success rebuilds
 * fragment.dbApproves from the "list" array, shows the "records" total, refreshes dbAdapter and
 * caches the raw array under "waitfor" in App.sp; onFinish then calls fragment.loadDone.
 */
package com.brirerel.huejieoa.fragment;

import android.annotation.SuppressLint;

import com.blankj.utilcode.util.LogUtils;
import com.brirerel.huejieoa.app.App;
import com.brirerel.huejieoa.bean.Approve;

import app.http.JsonCallback;
import app.http.JsonUtils;

import org.json.JSONArray;
import org.json.JSONObject;

class MessageLoadCallback extends JsonCallback {
  final MessageFragment fragment;

  MessageLoadCallback(MessageFragment fragment) {
    this.fragment = fragment;
  }

  @SuppressLint("SetTextI18n")
  @Override
  public void onSuccess(JSONObject jsonObject) {
    // Clearing first means a response without a "list" array leaves the list empty instead of
    // showing old rows.
    fragment.dbApproves.clear();
    JSONArray jsonArray = JsonUtils.optJSONArray(jsonObject, "list");
    // The total shown comes from "records", not from the array length, so it can differ from the
    // rows listed, e.g. 25 records with 10 items.
    int records = JsonUtils.getInt(jsonObject, "records");
    if (jsonArray != null) {
      int length = jsonArray.length();
      Approve approve;
      for (int i = 0; i < length; i++) {
        // A new Approve per item is needed because each object is added to the list; reusing one
        // would make every row the last item.
        approve = new Approve();
        JSONObject item = JsonUtils.getJSONObjectAt(jsonArray, i);

        approve.MFI_DataID = JsonUtils
            .getString(item, "MFI_DataID");

        approve.SFU_Name = JsonUtils.getString(item, "SFU_Name");

        approve.MWF_Name = JsonUtils
            .getString(item, "MWF_Name");

        approve.MFL_Title = JsonUtils
            .getString(item, "MFL_Title");

        approve.MIN_GetTime = JsonUtils
            .getString(item, "MIN_GetTime");

        approve.MFL_ID = JsonUtils
            .getString(item, "MFL_ID");
        approve.MWF_Code = JsonUtils.getString(item, "MWF_Code");
        approve.SFU_PhotoData = JsonUtils.getString(item, "SFU_PhotoData");
        approve.SFU_Sex = JsonUtils.getString(item, "SFU_Sex");
        approve.uniqueId = JsonUtils.getString(item, "uniqueId");
        fragment.dbApproves.add(approve);
      }
    }
    fragment.tv_db_total.setText("共有" + records + "条待办流程");
    // Must run after the loop so the adapter draws the rebuilt list.
    fragment.dbAdapter.notifyDataSetChanged();
    // 缓存待办列表
    App.sp.put("waitfor",
        jsonArray == null ? null : jsonArray.toString());

  }

  @Override
  public void onStart() {
    LogUtils.e("Loading", "MessageFramgent::onBefore");
  }

  @Override
  public void onFinish() {
    // Called after onSuccess or a failure, so loading state ends either way.
    fragment.loadDone();
  }
}
