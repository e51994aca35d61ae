/*
 * Serves CheckNodeRequest.checkNode: the "list" object of the JSON reply, as
 * JsonUtils.getJSONObject returns it, goes to the caller's onJsonLoaded.
 */
package com.brirerel.huejieoa.activity.presenter;

import com.blankj.utilcode.util.LogUtils;
import com.brirerel.huejieoa.activity.callback.JsonCallback;

import org.json.JSONObject;

import app.http.JsonUtils;

class WeekPlanListCallback extends app.http.JsonCallback {
    final CheckNodeRequest outer;
    final JsonCallback callback;

    WeekPlanListCallback(CheckNodeRequest owner, JsonCallback callback) {
        this.outer = owner;
        this.callback = callback;
    }

    @Override
    public void onSuccess(JSONObject response) {
        JSONObject result = JsonUtils.getJSONObject(response, "list");
        callback.onJsonLoaded(result);
    }

    /**
     * onStart only logs and onFinish does nothing, so this callback neither shows nor hides any
     * progress UI.
     */
    @Override
    public void onStart() {
        LogUtils.e("Loading", "KanChaLiXiangFragment::onBefore");
    }

    @Override
    public void onFinish() {
    }
}
