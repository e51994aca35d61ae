/*
 * Handles the reply to the approver request sent by WorkSubmitNextNodeCallback and writes the next
 * role, user and user id into the parent's WorkSubmitActivity.
 */
package com.brirerel.huejieoa.activity;

import android.view.View;

import com.blankj.utilcode.util.LogUtils;

import app.http.JsonCallback;
import app.http.JsonUtils;

import org.json.JSONObject;

class ApproverInfoCallback extends JsonCallback {
    final WorkSubmitNextNodeCallback parent;

    ApproverInfoCallback(WorkSubmitNextNodeCallback parent) {
        this.parent = parent;
    }

    @Override
    public void onSuccess(JSONObject response) {
        JSONObject json = JsonUtils.getJSONObject(response, "list");

        parent.activity.tv_bljs.setText(JsonUtils.getString(json, "SRL_Name"));
        parent.activity.tv_blyh.setText(JsonUtils.getString(json, "SFU_Name"));
        // Hiding the arrow and disabling ll_blyh stops the user row from being tapped, so the
        // approver returned here is the one kept in nextUserIds.
        parent.activity.iv_blyh.setVisibility(View.GONE);
        parent.activity.ll_blyh.setEnabled(false);
        parent.activity.nextUserIds = JsonUtils.getString(json, "SFU_ID");
    }

    @Override
    public void onStart() {
        LogUtils.e("Loading", "WorkSubmitActivity::onBefore");
    }

    @Override
    public void onFinish() {

    }

}
