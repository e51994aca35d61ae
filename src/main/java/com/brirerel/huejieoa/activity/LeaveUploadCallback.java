/*
 * Callback for one attachment upload started by UploadAttachRunnable: success does nothing, and
 * each finish bumps the activity's shared uploadedPhotoCount.
 */
package com.brirerel.huejieoa.activity;

import com.blankj.utilcode.util.LogUtils;

import app.http.JsonCallback;

import okhttp3.Call;

import org.json.JSONObject;

class LeaveUploadCallback extends JsonCallback {
    final UploadAttachRunnable runnable;

    LeaveUploadCallback(UploadAttachRunnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public void onError(Call call, Exception e) {
        super.onError(call, e);
    }

    @Override
    public void onStart() {
        LogUtils.e("Loading", "LeaveActivity::onBefore");
    }

    @Override
    public void onSuccess(JSONObject joData) {

    }

    @Override
    public void onFinish() {
        // The count is shared across the batch; only the call that brings it exactly to
        // attachList's size clears photos and reports the save as done.
        runnable.activity.uploadedPhotoCount++;

        if (runnable.activity.uploadedPhotoCount == runnable.attachList.size()) {
            runnable.activity.photos.clear();
            runnable.activity.onSaveSuccess();
        }
    }
}
