/*
 * Handles the answer to the form submit. On success, the attachments still to upload decide
 * whether the flow moves on to uploading files or straight to finishing. A loading dialog covers
 * the request from start to finish.
 */
package com.brirerel.huejieoa.activity;

import com.blankj.utilcode.util.ToastUtils;

import app.http.JsonCallback;

import org.json.JSONObject;

/**
 * 常规数据提交应答
 */
class AttachmentSubmitCallback extends JsonCallback {
    private final String code;
    private final WorkSubmitActivity activity;

    AttachmentSubmitCallback(WorkSubmitActivity activity, String code) {
        this.activity = activity;
        this.code = code;
    }

    @Override
    public void onStart() {
        activity.showLoadingDialog(null);
    }

    @Override
    public void onSuccess(JSONObject data) {
        activity.uploadFiles = activity.filterAttachments(activity.attachments);
        int attachSize = activity.uploadFiles.size();
        if (attachSize > 0) {
            ToastUtils.showLong("开始上传附件");
            // Recorded on the activity before uploadAttachments runs, so the upload path can read
            // them.
            activity.retryPending = true;
            activity.pendingCode = code;
            activity.uploadAttachments(activity.flowId);
        } else {
            activity.submitWithFinishState(code);
        }
    }

    @Override
    public void onFinish() {
        activity.dismissLoadingDialog();
    }
}
