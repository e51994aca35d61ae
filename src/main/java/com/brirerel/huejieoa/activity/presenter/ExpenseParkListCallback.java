/*
 * Delivers a TravelExpensePark list response to onTravelExpenseListLoaded, or the ErrorParser text
 * to onError. It does the same thing as ExpenseParkCallback, so a listener gets both kinds of
 * result through one hook.
 */
package com.brirerel.huejieoa.activity.presenter;

import com.brirerel.huejieoa.bean.TravelExpensePark;
import com.brirerel.huejieoa.http.model.MyResponse;
import com.lzy.okgo.model.Response;
import app.http.dialog.ResponseConverter;
import app.http.error.ErrorParser;
import com.brirerel.huejieoa.activity.callback.TravelExpenseCallback;

class ExpenseParkListCallback extends ResponseConverter<MyResponse<TravelExpensePark>> {
    final TravelCostApi service;
    final TravelExpenseCallback callback;

    ExpenseParkListCallback(TravelCostApi service, TravelExpenseCallback callback) {
        this.service = service;
        this.callback = callback;
    }

    @Override
    public void onError(Response<MyResponse<TravelExpensePark>> response) {
        super.onError(response);
        // The base onError handling runs first, and then the caller is told.
        callback.onError(ErrorParser.parse((Exception) response.getException()));
    }

    @Override
    public void onSuccess(Response<MyResponse<TravelExpensePark>> response) {
        // The payload is passed on unchanged to the list hook.
        TravelExpensePark data = response.body().getData();
        callback.onTravelExpenseListLoaded(data);
    }
}
