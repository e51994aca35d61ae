package com.brirerel.huejieoa.activity.presenter;

import com.brirerel.huejieoa.activity.callback.StatusCallback;
import com.brirerel.huejieoa.http.model.MyResponse;

import app.http.dialog.ResponseConverter;
import app.http.error.ErrorParser;
import com.lzy.okgo.model.Response;

/**
 * On success, only onSaved is called and the body is never read. On failure, the base onError runs
 * first and then the ErrorParser message is reported.
 */
class SaveCallback extends ResponseConverter<MyResponse<Object>> {
    final ApprovalRepository owner;
    final StatusCallback callback;

    SaveCallback(ApprovalRepository owner, StatusCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onError(Response<MyResponse<Object>> response) {
        super.onError(response);
        this.callback.onError(ErrorParser.parse((Exception) response.getException()));
    }

    @Override
    public void onSuccess(Response<MyResponse<Object>> response) {
        this.callback.onSaved();
    }
}
