/*
 * Turns a JSON reply into the department entries of AutoDeltActivity: each element of the "list"
 * array becomes a TextBean with SFD_ID as code and SFD_Name as name. The adapter is then
 * refreshed, and the raw reply is stored in App.sp under "dept".
 */
package com.brirerel.huejieoa.activity;

import com.blankj.utilcode.util.LogUtils;
import com.brirerel.huejieoa.app.App;
import com.brirerel.huejieoa.bean.TextBean;

import app.http.JsonCallback;
import app.http.JsonUtils;

import org.json.JSONArray;
import org.json.JSONObject;

class AutoDeltDeptCallback extends JsonCallback {
  final AutoDeltActivity activity;

  AutoDeltDeptCallback(AutoDeltActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onStart() {
    LogUtils.e("Loading", "AutoDeltActivity::onBefore");
  }

  @Override
  public void onFinish() {

  }

  @Override
  public void onSuccess(JSONObject result) {
    // The list is emptied first so a repeated reply replaces entries rather than duplicating them.
    // With no "list" array the list stays empty, but it is still redrawn and the reply still
    // cached.
    activity.deptList.clear();
    JSONArray listArray = JsonUtils.optJSONArray(result, "list");
    if (listArray != null) {
      for (int i = 0; i < listArray.length(); i++) {
        TextBean textBean = new TextBean();
        JSONObject obj = JsonUtils.getJSONObjectAt(listArray, i);
        textBean.code = JsonUtils.getString(obj, "SFD_ID");
        textBean.name = JsonUtils.getString(obj, "SFD_Name");
        activity.deptList.add(textBean);
      }
    }
    activity.deptAdapter.notifyDataSetChanged();
    App.sp.put("dept", result.toString());
  }
}
