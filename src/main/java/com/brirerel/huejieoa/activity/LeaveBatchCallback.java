/*
 * Counts finished attachment uploads for a TravelExpenseUploadTask. When the activity's count
 * reaches the task's attachment total, it clears the activity's attachments, then uploads the
 * task's extra files under the same flow id or reports the save as done.
 */
package com.brirerel.huejieoa.activity;

import com.blankj.utilcode.util.LogUtils;

import app.http.JsonCallback;

import okhttp3.Call;

import org.json.JSONObject;

class LeaveBatchCallback extends JsonCallback {
    final TravelExpenseUploadTask owner;

    LeaveBatchCallback(TravelExpenseUploadTask owner) {
        this.owner = owner;
    }

    @Override
    public void onStart() {
        LogUtils.e("Loading", "LeaveActivity::onBefore");
    }

    @Override
    public void onFinish() {
        // once every attachment has been handled, continue with the extra files or finish saving
        ++owner.activity.uploadedCount;
        // For example, with 3 attachments the first two calls only count; the third makes
        // uploadedCount 3 and runs this branch. onSuccess ignores the reply, so progress rests on
        // onFinish alone.
        if (owner.activity.uploadedCount == owner.attachments.size()) {
            owner.activity.attachments.clear();
            if (owner.extraFiles.size() > 0) {
                owner.activity.uploadPhotos(owner.flowId, owner.extraFiles);
            } else {
                owner.activity.onSaveSuccess();
            }
        }
    }

    @Override
    public void onSuccess(JSONObject json) {
    }

    @Override
    public void onError(Call call, Exception e) {
        super.onError(call, e);
    }
}
