/*
 * Handles an expense action whose payload is ignored. On success only the server's message text
 * goes to onNotice, and on failure the parsed error goes to onError.
 */
package com.brirerel.huejieoa.activity.presenter;

import com.brirerel.huejieoa.http.model.MyResponse;
import com.lzy.okgo.model.Response;
import app.http.dialog.ResponseConverter;
import app.http.error.ErrorParser;
import com.brirerel.huejieoa.activity.callback.TravelExpenseCallback;

class ExpenseActionCallback extends ResponseConverter<MyResponse<Object>> {
    final TravelCostApi service;
    final TravelExpenseCallback callback;

    ExpenseActionCallback(TravelCostApi service, TravelExpenseCallback callback) {
        this.service = service;
        this.callback = callback;
    }

    @Override
    public void onError(Response<MyResponse<Object>> response) {
        super.onError(response);
        callback.onError(ErrorParser.parse((Exception) response.getException()));
    }

    @Override
    public void onSuccess(Response<MyResponse<Object>> response) {
        // getMsg() is forwarded as it is, so the notice shows whatever text the server returned,
        // including an empty one.
        String msg = response.body().getMsg();
        callback.onNotice(msg);
    }
}
