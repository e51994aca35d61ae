/*
 * Turns a MyResponse<ExpenseOverPark> reply into calls on an ExpenseCallback. The parkId, title
 * and intent captured when the request was built are handed back on success, so the listener gets
 * its own context together with the returned data. Failures are reported through onError.
 */
package com.brirerel.huejieoa.activity.presenter;

import android.content.Intent;

import app.http.dialog.ResponseConverter;
import app.http.error.ErrorParser;
import com.brirerel.huejieoa.activity.callback.ExpenseCallback;
import com.brirerel.huejieoa.bean.ExpenseOverPark;
import com.brirerel.huejieoa.bean.SimpleTitle;
import com.brirerel.huejieoa.http.model.MyResponse;
import com.lzy.okgo.model.Response;

class AuthorizedMoneyCallback extends ResponseConverter<MyResponse<ExpenseOverPark>> {
    private final String parkId;
    private ExpenseCallback listener;
    private SimpleTitle title;
    private Intent intent;
    final ApproveApi owner;

    AuthorizedMoneyCallback(ApproveApi model, ExpenseCallback listener, String parkId, SimpleTitle title, Intent intent) {
        this.owner = model;
        this.listener = listener;
        this.parkId = parkId;
        this.title = title;
        this.intent = intent;
    }

    @Override
    public void onError(Response<MyResponse<ExpenseOverPark>> response) {
        // The base converter's error handling runs first, then the request's exception is parsed
        // by ErrorParser into the listener's error form.
        super.onError(response);
        listener.onError(ErrorParser.parse((Exception) response.getException()));
    }

    @Override
    public void onSuccess(Response<MyResponse<ExpenseOverPark>> response) {
        // Only the body's data is passed on, and the response wrapper is dropped.
        ExpenseOverPark report = response.body().getData();
        listener.onExpenseSubmitted(parkId, title, intent, report);
    }
}
