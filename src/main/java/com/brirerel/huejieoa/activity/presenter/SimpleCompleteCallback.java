/*
 * Signals that a request finished: success calls the StatusCallback's onEmpty, and error passes an
 * ErrorParser message to onError after the base handler.
 */
package com.brirerel.huejieoa.activity.presenter;

import com.brirerel.huejieoa.activity.callback.StatusCallback;
import com.brirerel.huejieoa.http.model.MyResponse;
import com.lzy.okgo.model.Response;

import app.http.dialog.ResponseConverter;
import app.http.error.ErrorParser;

class SimpleCompleteCallback extends ResponseConverter<MyResponse<Object>> {
    final ApprovalRepository owner;
    final StatusCallback view;

    SimpleCompleteCallback(ApprovalRepository owner, StatusCallback view) {
        this.owner = owner;
        this.view = view;
    }

    @Override
    public void onError(Response<MyResponse<Object>> response) {
        super.onError(response);
        view.onError(ErrorParser.parse((Exception) response.getException()));
    }

    @Override
    public void onSuccess(Response<MyResponse<Object>> response) {
        // The MyResponse content is never read, so every successful response looks the same to the
        // view.
        view.onEmpty();
    }
}
