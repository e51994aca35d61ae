/*
 * Fills the activity's pickerItems with the SFD_Name of each entry in the response's list array.
 * onStart only logs, and onFinish does nothing.
 */
package com.brirerel.huejieoa.activity;

import com.blankj.utilcode.util.LogUtils;

import app.http.JsonUtils;
import app.http.JsonCallback;

import org.json.JSONArray;
import org.json.JSONObject;

class LeaveLoadCallback extends JsonCallback {

    final LeaveActivity activity;

    LeaveLoadCallback(LeaveActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(JSONObject data) {
        JSONArray list = JsonUtils.optJSONArray(data, "list");

        // A missing list array adds nothing. Items are appended rather than replaced, so running
        // the load twice would add every name twice.
        if(list != null){
            for(int i=0;i<list.length();i++){
                JSONObject obj = JsonUtils.getJSONObjectAt(list,i);
                activity.pickerItems.add(JsonUtils.getString(obj,"SFD_Name"));
            }
        }
    }

    @Override
    public void onStart() {
        LogUtils.e("Loading", "LeaveActivity::onBefore");
    }

    @Override
    public void onFinish() {
    }
}
