/*
 * Reacts to the end of one attachment upload started by AttachUploadTask. Each onFinish increases
 * the activity's shared itemCount. When the count equals the number of attachments, the work-flow
 * submit starts, the attachment list is cleared and the dialog shared with the task is dismissed.
 */
package com.brirerel.huejieoa.activity;

import com.blankj.utilcode.util.LogUtils;

import app.http.JsonCallback;

import okhttp3.Call;

import org.json.JSONObject;

class AttachUploadCallback extends JsonCallback {
    final AttachUploadTask task;

    AttachUploadCallback(AttachUploadTask task) {
        this.task = task;
    }

    @Override
    public void onSuccess(JSONObject object) {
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
    public void onFinish() {
        // once every attachment has finished uploading, continue with the submit
        task.owner.activity.itemCount++;
        // With 3 attachments, the third onFinish makes itemCount 3 and fires the submit. itemCount
        // is not reset here, so it has to start at zero for each batch.
        if (task.owner.activity.itemCount == task.owner.activity.attachments.size()) {
            task.owner.activity.startWorkSubmit();
            task.owner.activity.attachments.clear();
            task.progressDialog.dismiss();
        }
    }
}
