/*
 * Continues a work submission once the check request succeeds. The activity's attachments are
 * filtered into uploadFiles, and the returned MFL_ID is used to upload them. When no files remain,
 * a success toast shows and the activity finishes with a result. A loading dialog covers the
 * request from start to finish.
 */
package com.brirerel.huejieoa.activity;

import com.blankj.utilcode.util.ToastUtils;
import com.brirerel.huejieoa.R;

import app.http.JsonUtils;
import app.http.JsonCallback;

import org.json.JSONObject;

class WorkSubmitCheckCallback extends JsonCallback {

    final WorkSubmitActivity activity;

    WorkSubmitCheckCallback(WorkSubmitActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(JSONObject response) {
        activity.uploadFiles = activity.filterAttachments(activity.attachments);

        if(activity.uploadFiles.size() > 0){
            activity.flowId = JsonUtils.getString(response, "MFL_ID");
            activity.uploadAttachments(activity.flowId);
        }else{
            ToastUtils.showShort(R.string.str_apply_success);
            activity.finishWithResult();
        }
    }

    @Override
    public void onStart() {
        activity.showLoadingDialog(null);
    }

    @Override
    public void onFinish() {
        activity.dismissLoadingDialog();
    }
}
