/*
 * Relays the result of a purpose-list request to a PurposeCallback. On success, the RPurpose data
 * is handed over. On failure, the base class runs first, and then the exception, parsed by
 * ErrorParser, goes to onError.
 */
package com.brirerel.huejieoa.fragment.model;

import com.brirerel.huejieoa.bean.RPurpose;
import com.brirerel.huejieoa.fragment.view.PurposeCallback;
import com.brirerel.huejieoa.http.model.MyResponse;

import app.http.dialog.ResponseConverter;
import app.http.error.ErrorParser;
import com.lzy.okgo.model.Response;

class PurposeRequestCallback extends ResponseConverter<MyResponse<RPurpose>> {
    final PurposeRequestPresenter presenter;
    final PurposeCallback callback;

    PurposeRequestCallback(PurposeRequestPresenter presenter,
                           PurposeCallback callback) {
        this.presenter = presenter;
        this.callback = callback;
    }

    @Override
    public void onError(Response<MyResponse<RPurpose>> response) {
        super.onError(response);
        callback.onError(ErrorParser.parse((Exception) response.getException()));
    }

    @Override
    public void onSuccess(Response<MyResponse<RPurpose>> response) {
        // The whole RPurpose payload is passed on as it is, unlike the contact callbacks, which
        // unwrap a list or a count.
        RPurpose myResponse = response.body().getData();
        callback.onPurposeLoaded(myResponse);
    }
}
