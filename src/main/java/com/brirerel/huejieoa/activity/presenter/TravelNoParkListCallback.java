/*
 * Receives the result of getBusinessApplyFirstPage. On success the TravelNoPark in MyResponse's
 * data goes to onTravelNoLoaded unchanged; on error the ResponseConverter handling runs before the
 * caller gets an ErrorParser message.
 */
package com.brirerel.huejieoa.activity.presenter;

import com.brirerel.huejieoa.activity.callback.TravelNoCallback;
import com.brirerel.huejieoa.bean.TravelNoPark;
import com.brirerel.huejieoa.http.model.MyResponse;

import app.http.dialog.ResponseConverter;
import app.http.error.ErrorParser;
import com.lzy.okgo.model.Response;

class TravelNoParkListCallback extends ResponseConverter<MyResponse<TravelNoPark>> {
    final BusinessApplyRequest owner;
    final TravelNoCallback callback;

    TravelNoParkListCallback(BusinessApplyRequest owner, TravelNoCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onError(Response<MyResponse<TravelNoPark>> response) {
        // The base onError runs first, so its own handling is done before the caller's onError
        // sees the parsed message.
        super.onError(response);
        this.callback.onError(ErrorParser.parse((Exception) response.getException()));
    }

    @Override
    public void onSuccess(Response<MyResponse<TravelNoPark>> response) {
        TravelNoPark data = response.body().getData();
        this.callback.onTravelNoLoaded(data);
    }
}
