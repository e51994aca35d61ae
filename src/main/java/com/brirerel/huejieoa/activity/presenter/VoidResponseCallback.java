/*
 * Tracks a request whose reply carries no data, showing progress through the dialog handed to
 * DialogCallback. Success only calls showProgress, and with no onError override, errors go through
 * DialogCallback's own onError alone.
 */
package com.brirerel.huejieoa.activity.presenter;

import com.brirerel.huejieoa.activity.callback.StatusCallback;
import com.brirerel.huejieoa.http.model.MyResponse;

import app.http.dialog.DialogCallback;
import com.lzy.okgo.model.Response;
import ui.widget.ProgressDialog;

class VoidResponseCallback extends DialogCallback<MyResponse<Void>> {
    final ApprovalRepository owner;
    final StatusCallback callback;

    VoidResponseCallback(ApprovalRepository owner, ProgressDialog dialog, StatusCallback callback) {
        super(dialog);
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onSuccess(Response<MyResponse<Void>> response) {
        this.callback.showProgress();
    }
}
