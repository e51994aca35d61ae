/*
 * Turns the server's list of next workflow nodes into CheckBean entries and opens ChooseActivity
 * so the user can pick a target node. The result returns to WorkSubmitActivity under request code
 * 121.
 */
package com.brirerel.huejieoa.activity;

import android.content.Intent;

import com.blankj.utilcode.util.LogUtils;
import com.brirerel.huejieoa.bean.CheckBean;

import app.http.JsonCallback;
import app.http.JsonUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

class WorkNodeCallback extends JsonCallback {
    final WorkSubmitActivity activity;

    WorkNodeCallback(WorkSubmitActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        LogUtils.e("Loading", "WorkSubmitActivity::onBefore");
    }

    @Override
    public void onSuccess(JSONObject joData) {
        // A missing list yields an empty selection list, and the chooser still opens.
        JSONArray list = JsonUtils.optJSONArray(joData, "list");
        ArrayList<CheckBean> checkList = new ArrayList<>();

        if (list != null) {
            for (int i = 0; i < list.length(); i++) {
                JSONObject temp = JsonUtils.getJSONObjectAt(list, i);
                // Each entry keeps MFN_Name and MFT_Next from the node, has an empty second field,
                // and starts unchecked.
                CheckBean checkBean = new CheckBean(JsonUtils.getString(temp, "MFN_Name"), "", JsonUtils.getString(temp, "MFT_Next"), false);
                checkList.add(checkBean);
            }
        }

        activity.startActivityForResult(new Intent(activity, ChooseActivity.class)
                        .putExtra("title", "选择目标节点")
                        .putExtra("type", 0)
                        .putExtra("list", checkList),
                121);
    }

    @Override
    public void onFinish() {

    }
}
