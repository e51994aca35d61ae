/*
 * Relays the result of a user-count request to a ContactListCallback. On success, the integer in
 * the response's data field goes to onCountLoaded. On failure, the base class handles the error
 * first, and then the request's exception, parsed by ErrorParser, goes to onError.
 */
package com.brirerel.huejieoa.fragment.model;

import com.brirerel.huejieoa.fragment.view.ContactListCallback;
import com.brirerel.huejieoa.http.model.MyResponse;

import app.http.dialog.ResponseConverter;
import app.http.error.ErrorParser;
import com.lzy.okgo.model.Response;

class ContactCountCallback extends ResponseConverter<MyResponse<Integer>> {
    final ContactRequestPresenter presenter;
    final ContactListCallback callback;

    ContactCountCallback(ContactRequestPresenter presenter,
                         ContactListCallback callback) {
        this.presenter = presenter;
        this.callback = callback;
    }

    @Override
    public void onError(Response<MyResponse<Integer>> response) {
        super.onError(response);
        callback.onError(ErrorParser.parse((Exception) response.getException()));
    }

    @Override
    public void onSuccess(Response<MyResponse<Integer>> response) {
        callback.onCountLoaded(response.body().getData());
    }
}
