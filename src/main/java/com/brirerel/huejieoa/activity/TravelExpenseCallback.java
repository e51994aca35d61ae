/*
 * Handles the response of a request tied to one photo slot; when the request succeeds it asks the
 * activity to remove the photo at the stored position.
 */
package com.brirerel.huejieoa.activity;

import com.blankj.utilcode.util.LogUtils;

import app.http.JsonCallback;

import org.json.JSONObject;

class TravelExpenseCallback extends JsonCallback {
    /**
     * Fixed when the callback is created; if the photo list shifts before the response arrives,
     * removePhoto still gets this original index.
     */
    private final int position;
    private final TravelExpenseActivity activity;

    TravelExpenseCallback(TravelExpenseActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onStart() {
        // Only writes a log line when the request starts; no loading view is shown.
        LogUtils.e("Loading", "HandlerWorkActivity::onBefore");
    }

    @Override
    public void onSuccess(JSONObject data) {
        activity.removePhoto(position);
    }

    /**
     * Nothing is cleaned up when the request ends, whether it succeeded or not.
     */
    @Override
    public void onFinish() {
    }
}
