/*
 * Delivers the travel-expense detail response to a TravelExpenseCallback. The payload goes to
 * onTravelDetailLoaded, and a failure goes to onError as the text ErrorParser builds from the
 * exception.
 */
package com.brirerel.huejieoa.activity.presenter;

import com.brirerel.huejieoa.bean.TravelExpenseDetailBean;
import com.brirerel.huejieoa.http.model.MyResponse;
import com.lzy.okgo.model.Response;
import app.http.dialog.ResponseConverter;
import app.http.error.ErrorParser;
import com.brirerel.huejieoa.activity.callback.TravelExpenseCallback;

class TravelExpenseDetailCallback extends ResponseConverter<MyResponse<TravelExpenseDetailBean>> {
    final TravelCostApi service;
    final TravelExpenseCallback callback;

    TravelExpenseDetailCallback(TravelCostApi service, TravelExpenseCallback callback) {
        this.service = service;
        this.callback = callback;
    }

    @Override
    public void onError(Response<MyResponse<TravelExpenseDetailBean>> response) {
        super.onError(response);
        // The base ResponseConverter onError runs before the listener is told.
        callback.onError(ErrorParser.parse((Exception) response.getException()));
    }

    @Override
    public void onSuccess(Response<MyResponse<TravelExpenseDetailBean>> response) {
        // The TravelExpenseDetailBean is passed through unchanged.
        TravelExpenseDetailBean data = response.body().getData();
        callback.onTravelDetailLoaded(data);
    }
}
