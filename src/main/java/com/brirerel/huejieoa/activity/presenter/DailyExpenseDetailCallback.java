/*
 * Sends the daily-expense detail response to a TravelExpenseCallback. A successful payload goes to
 * onDailyDetailLoaded, and a failure goes to onError as the text ErrorParser builds from the
 * request's exception.
 */
package com.brirerel.huejieoa.activity.presenter;

import com.brirerel.huejieoa.bean.DailyExpenseDetailBean;
import com.brirerel.huejieoa.http.model.MyResponse;
import com.lzy.okgo.model.Response;
import app.http.dialog.ResponseConverter;
import app.http.error.ErrorParser;
import com.brirerel.huejieoa.activity.callback.TravelExpenseCallback;

class DailyExpenseDetailCallback extends ResponseConverter<MyResponse<DailyExpenseDetailBean>> {
    final TravelCostApi service;
    final TravelExpenseCallback callback;

    DailyExpenseDetailCallback(TravelCostApi service, TravelExpenseCallback callback) {
        this.service = service;
        this.callback = callback;
    }

    @Override
    public void onError(Response<MyResponse<DailyExpenseDetailBean>> response) {
        // The ResponseConverter handling runs first, and the parsed message then reaches the
        // caller.
        super.onError(response);
        callback.onError(ErrorParser.parse((Exception) response.getException()));
    }

    @Override
    public void onSuccess(Response<MyResponse<DailyExpenseDetailBean>> response) {
        // getData() is passed through unchanged, with no checks or conversion in between.
        DailyExpenseDetailBean data = response.body().getData();
        callback.onDailyDetailLoaded(data);
    }
}
