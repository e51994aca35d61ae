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
    public void onFailure(Call call, Exception e) {
        super.onFailure(call, e);
    }

    @Override
    public void onStart() {
        LogUtils.e("Loading", "LeaveActivity::onBefore");
    }

    @Override
    public void onSuccess(JSONObject joData) {

    }

    /**
     * Each finished upload bumps the shared count. The follow-up runs once, when the count equals
     * the attachment total, for example after the third of three.
     */
    @Override
    public void onFinish() {
        runnable.activity.uploadedCount++;

        if (runnable.activity.uploadedCount == runnable.attachList.size()) {
            runnable.activity.lastUserId.clear();
            runnable.activity.submitLoan();
        }
    }
}
