package com.brirerel.huejieoa.fragment.model;

import com.brirerel.huejieoa.fragment.view.ContactListCallback;
import com.brirerel.huejieoa.http.model.MyResponse;

import app.http.dialog.ResponseConverter;
import app.http.error.ErrorMessageParser;
import e.m.a.i.d_2;

/**
 * Relays the getUserCount result or its error to ContactListCallback.
 */
class ContactCountCallback extends ResponseConverter<MyResponse<Integer>> {
    final ContactRequestPresenter presenter;
    final ContactListCallback callback;

    ContactCountCallback(ContactRequestPresenter presenter,
                         ContactListCallback callback) {
        this.presenter = presenter;
        this.callback = callback;
    }

    @Override
    public void onError(d_2<MyResponse<Integer>> response) {
        super.onError(response);
        // The superclass handler runs first. The view then gets the parsed error message.
        callback.onError(ErrorMessageParser.parse((Exception) response.c()));
    }

    @Override
    public void onSuccess(d_2<MyResponse<Integer>> response) {
        // The count is the response's data field, unboxed from Integer.
        callback.onCountLoaded(response.a().getData());
    }
}
