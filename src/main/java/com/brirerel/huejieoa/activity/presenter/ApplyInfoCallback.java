/*
 * Handles a request whose MFL_ID result is reported to a StatusCallback, with the ProgressDialog
 * handed to the DialogCallback superclass.
 */
package com.brirerel.huejieoa.activity.presenter;

import com.brirerel.huejieoa.activity.callback.StatusCallback;
import com.brirerel.huejieoa.bean.ApplyRespose;
import com.brirerel.huejieoa.http.model.MyResponse;
import com.lzy.okgo.model.Response;

import app.http.dialog.DialogCallback;
import app.http.error.ErrorParser;
import ui.widget.ProgressDialog;

class ApplyInfoCallback extends DialogCallback<MyResponse<ApplyRespose>> {
    final ApprovalRepository owner;
    final StatusCallback view;

    ApplyInfoCallback(ApprovalRepository owner, ProgressDialog dialog, StatusCallback view) {
        super(dialog);
        this.owner = owner;
        this.view = view;
    }

    @Override
    public void onError(Response<MyResponse<ApplyRespose>> response) {
        // The base onError runs before the view receives the message that ErrorParser builds from
        // the exception.
        super.onError(response);
        view.onError(ErrorParser.parse((Exception) response.getException()));
    }

    @Override
    public void onSuccess(Response<MyResponse<ApplyRespose>> response) {
        // On success the MFL_ID of the response data is passed to the view's onRefreshFailure.
        String message = response.body().getData().getMFL_ID();
        view.onRefreshFailure(message);
    }
}
