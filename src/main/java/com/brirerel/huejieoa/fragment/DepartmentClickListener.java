/*
 * Handles a click by turning the department list cached as JSON under deptList in App.sp into
 * Department objects in fragment.departments and a name list at matching indexes, then opening the
 * fragment's department dialog with those names. An empty cache does nothing, and any parse error
 * is swallowed without showing a dialog.
 */
package com.brirerel.huejieoa.fragment;

import android.text.TextUtils;
import android.view.View;

import com.brirerel.huejieoa.app.App;
import com.brirerel.huejieoa.bean.Department;

import app.http.JsonUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

class DepartmentClickListener implements View.OnClickListener {
    final JieKuanFragment fragment;

    DepartmentClickListener(JieKuanFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        String depList = App.sp.getString("deptList");
        if (!TextUtils.isEmpty(depList)) {
            try {
                JSONArray deptList = new JSONArray(depList);
                List<String> data = new ArrayList<>();
                // The old list is cleared before parsing, so an error partway through leaves it
                // only partly filled.
                fragment.departments.clear();
                for (int i = 0; i < deptList.length(); i++) {
                    Department dep = new Department();
                    JSONObject obj = JsonUtils.getJSONObjectAt(deptList,i);
                    dep.SFD_ID = JsonUtils.getString(obj, "SFD_ID");
                    dep.count = JsonUtils.getInt(obj, "count");
                    dep.SFD_Name = JsonUtils.getString(obj, "SFD_Name");
                    data.add(dep.SFD_Name);
                    fragment.departments.add(dep);
                }
                fragment.showDeptDialog(data);
            } catch (Exception e) {
            }
        }
    }
}
