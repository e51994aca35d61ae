/*
 * Handles the reply to a save request made through WorkflowSubmitCallback, reaching the activity
 * through owner. On success it reads the "fujian" attachment list from the activity's Intent and
 * keeps what filterAttachments returns. If anything is left it uploads under the Intent's MFL_ID;
 * otherwise it re-enables submit, shows a success toast and finishes with a result. onStart and
 * onFinish show and dismiss the loading dialog around the request.
 */
package com.brirerel.huejieoa.activity;

import com.blankj.utilcode.util.ToastUtils;
import com.brirerel.huejieoa.R;

import app.http.JsonCallback;

import java.util.ArrayList;

import org.json.JSONObject;

class LeaveSaveCallback extends JsonCallback {
    final WorkflowSubmitCallback owner;

    LeaveSaveCallback(WorkflowSubmitCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(JSONObject jsonObject) {
        // Get attachments from intent
        this.owner.activity.attachments = (ArrayList)
                this.owner.activity.getIntent().getSerializableExtra("fujian");

        // Filter files that need to be uploaded
        this.owner.activity.uploadFiles = this.owner.activity
                .filterAttachments(this.owner.activity.attachments);

        if (this.owner.activity.uploadFiles.size() > 0) {
            // Upload attachments if there are files to upload
            this.owner.activity.flowId = this.owner.activity
                    .getIntent().getStringExtra("MFL_ID");
            this.owner.activity.uploadAttachments(this.owner.activity.flowId);
        } else {
            // No attachments to upload, just show success and finish
            this.owner.activity.tv_submit.setEnabled(true);
            ToastUtils.showShort(R.string.str_op_success);
            this.owner.activity.finishWithResult();
        }
    }

    @Override
    public void onStart() {
        this.owner.activity.showLoadingDialog(null);
    }

    @Override
    public void onFinish() {
        this.owner.activity.dismissLoadingDialog();
    }
}
