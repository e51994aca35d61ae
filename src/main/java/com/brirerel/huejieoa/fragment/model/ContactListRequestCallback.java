/*
 * Relays the result of a contact-list request to a ContactListCallback. On success, the
 * ContactInfo payload is unwrapped into its list for onContactsLoaded. On failure, the base class
 * runs first, and then the exception, parsed by ErrorParser, goes to onError.
 */
package com.brirerel.huejieoa.fragment.model;

import com.brirerel.huejieoa.bean.ContactInfo;
import com.brirerel.huejieoa.fragment.view.ContactListCallback;
import com.brirerel.huejieoa.http.model.MyResponse;

import app.http.dialog.ResponseConverter;
import app.http.error.ErrorParser;
import com.lzy.okgo.model.Response;

class ContactListRequestCallback extends ResponseConverter<MyResponse<ContactInfo>> {
    final ContactRequestPresenter presenter;
    final ContactListCallback callback;

    ContactListRequestCallback(ContactRequestPresenter presenter,
                               ContactListCallback callback) {
        this.presenter = presenter;
        this.callback = callback;
    }

    @Override
    public void onError(Response<MyResponse<ContactInfo>> response) {
        super.onError(response);
        callback.onError(ErrorParser.parse((Exception) response.getException()));
    }

    @Override
    public void onSuccess(Response<MyResponse<ContactInfo>> response) {
        // Only the list inside ContactInfo is passed on; any other ContactInfo fields are dropped
        // at this point.
        ContactInfo myResponse = response.body().getData();
        callback.onContactsLoaded(myResponse.getList());
    }
}
