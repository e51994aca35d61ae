package com.brirerel.huejieoa.activity.presenter;

import com.brirerel.huejieoa.activity.callback.StatusCallback;
import com.brirerel.huejieoa.bean.ApplyRespose;
import com.brirerel.huejieoa.http.model.MyResponse;

import app.http.dialog.DialogCallback;
import app.http.error.ErrorParser;
import com.lzy.okgo.model.Response;
import ui.widget.ProgressDialog;

/**
 * Progress goes through the given dialog via DialogCallback. Errors run the base handling first
 * and then reach the caller as an ErrorParser message.
 */
class ApplyIdCallback extends DialogCallback<MyResponse<ApplyRespose>> {
    final ApprovalRepository owner;
    final StatusCallback callback;

    ApplyIdCallback(ApprovalRepository owner, ProgressDialog dialog, StatusCallback callback) {
        super(dialog);
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onError(Response<MyResponse<ApplyRespose>> response) {
        super.onError(response);
        this.callback.onError(ErrorParser.parse((Exception) response.getException()));
    }

    @Override
    public void onSuccess(Response<MyResponse<ApplyRespose>> response) {
        // Only MFL_ID is taken from the data and handed on; the other fields of ApplyRespose are
        // ignored.
        String MFL_ID = response.body().getData().getMFL_ID();
        this.callback.onSuccess(MFL_ID);
    }
}
