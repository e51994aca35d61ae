/*
 * Receives the apply-request result on top of DialogCallback, which is given the progress dialog.
 * Errors run the base handling, then reach the StatusCallback as an ErrorParser message; success
 * passes the MFL_ID to the callback's onFailure method.
 */
package com.brirerel.huejieoa.activity.presenter;

import com.brirerel.huejieoa.activity.callback.StatusCallback;
import com.brirerel.huejieoa.bean.ApplyRespose;
import com.brirerel.huejieoa.http.model.MyResponse;

import app.http.dialog.DialogCallback;
import app.http.error.ErrorParser;
import com.lzy.okgo.model.Response;
import ui.widget.ProgressDialog;

class ApplyCodeCallback extends DialogCallback<MyResponse<ApplyRespose>> {
    final ApprovalRepository owner;
    final StatusCallback callback;

    ApplyCodeCallback(ApprovalRepository owner, ProgressDialog dialog, StatusCallback callback) {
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
        // Only MFL_ID is taken from the payload; the rest of ApplyRespose is dropped.
        String MFL_ID = response.body().getData().getMFL_ID();
        this.callback.onFailure(MFL_ID);
    }
}
