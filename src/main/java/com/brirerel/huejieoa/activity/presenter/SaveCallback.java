package com.brirerel.huejieoa.activity.presenter;

import com.brirerel.huejieoa.activity.callback.StatusCallback;
import com.brirerel.huejieoa.http.model.MyResponse;

import app.http.dialog.ResponseConverter;
import app.http.error.ErrorUtils;
import e.m.a.i.d_2;

/**
 * On success, only onStart is called and the body is never read. On failure, the base onError runs
 * first and then the ErrorUtils message is reported.
 */
class SaveCallback extends ResponseConverter<MyResponse<Object>> {
    final ApprovalRepository owner;
    final StatusCallback callback;

    SaveCallback(ApprovalRepository owner, StatusCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onError(d_2<MyResponse<Object>> response) {
        super.onError(response);
        this.callback.onError(ErrorUtils.getMessage((Exception) response.c()));
    }

    @Override
    public void onSuccess(d_2<MyResponse<Object>> response) {
        this.callback.onStart();
    }
}
