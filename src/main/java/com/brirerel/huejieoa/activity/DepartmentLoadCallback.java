/*
 * Rebuilds the activity's department list from a JSON reply, copying each entry's id, name and
 * count into a Department bean. It then caches the raw array in shared preferences and refreshes
 * the adapter.
 */
package com.brirerel.huejieoa.activity;

import com.blankj.utilcode.util.LogUtils;
import com.brirerel.huejieoa.app.App;
import com.brirerel.huejieoa.bean.Department;

import app.http.JsonCallback;
import app.http.JsonUtils;

import org.json.JSONArray;
import org.json.JSONObject;

class DepartmentLoadCallback extends JsonCallback {
  final DepartmentActivity activity;

  DepartmentLoadCallback(DepartmentActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onSuccess(JSONObject json) {
    // Clearing first keeps a repeated load from duplicating rows; if the reply has no list, the
    // screen ends up empty.
    activity.departments.clear();
    JSONArray list = JsonUtils.optJSONArray(json, "list");
    if (list != null) {
      for (int i = 0; i < list.length(); i++) {
        Department department = new Department();
        JSONObject single = JsonUtils.getJSONObjectAt(list, i);
        department.SFD_ID = JsonUtils.getString(single, "SFD_ID");
        department.count = JsonUtils.getInt(single, "count");
        department.SFD_Name = JsonUtils.getString(single, "SFD_Name");
        activity.departments.add(department);
      }
      // Written under deptList only when a list arrived, so a reply without one leaves the earlier
      // cached value in place.
      App.sp.put("deptList", list.toString());
    }
    // Runs on both paths, so the adapter also redraws when the list was emptied.
    activity.adapter.notifyDataSetChanged();
  }

  @Override
  public void onStart() {
    LogUtils.e("Loading", "DepartmentActivity::onBefore");
  }

  @Override
  public void onFinish() {}

}
