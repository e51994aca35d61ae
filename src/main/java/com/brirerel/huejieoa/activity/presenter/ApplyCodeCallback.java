package com.brirerel.huejieoa.activity.presenter;

import com.brirerel.huejieoa.activity.callback.StatusCallback;
import com.brirerel.huejieoa.bean.ApplyRespose;
import com.brirerel.huejieoa.http.model.MyResponse;

import app.http.dialog.DialogCallback;
import app.http.error.ErrorUtils;
import e.m.a.i.d_2;
import ui.widget.ProgressDialog;

/**
 * Same shape as ApplyIdCallback. The two differ only in which StatusCallback method receives
 * MFL_ID.
 */
class ApplyCodeCallback extends DialogCallback<MyResponse<ApplyRespose>> {
    final ApprovalRepository owner;
    final StatusCallback callback;

    ApplyCodeCallback(ApprovalRepository owner, ProgressDialog dialog, StatusCallback callback) {
        super(dialog);
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onError(d_2<MyResponse<ApplyRespose>> response) {
        // The base handling runs before the caller hears of the error.
        super.onError(response);
        this.callback.onError(ErrorUtils.getMessage((Exception) response.c()));
    }

    @Override
    public void onSuccess(d_2<MyResponse<ApplyRespose>> response) {
        String MFL_ID = response.a().getData().getMFL_ID();
        this.callback.onFailure(MFL_ID);
    }
}
