/*
 * Fetches the remaining annual leave balance. Errors are parsed to a message for onError, and a
 * delivered reply passes its data straight to onBalanceLoaded.
 */
package com.brirerel.huejieoa.activity.presenter;

import app.http.dialog.ResponseConverter;
import app.http.error.ErrorParser;
import com.brirerel.huejieoa.activity.callback.LeaveCallback;
import com.brirerel.huejieoa.http.model.MyResponse;

class RemainderAnnualCallback extends ResponseConverter<MyResponse<Double>> {

    final LeaveApi requester;
    final LeaveCallback callback;

    RemainderAnnualCallback(LeaveApi requester, LeaveCallback callback) {
        this.requester = requester;
        this.callback = callback;
    }

    // 请求失败
    @Override
    public void onError(com.lzy.okgo.model.Response<MyResponse<Double>> response) {
        super.onError(response);
        // The cast assumes response.getException() holds an Exception; it is mapped before reaching onError.
        callback.onError(ErrorParser.parse((Exception) response.getException()));
    }


    // 请求成功
    @Override
    public void onSuccess(com.lzy.okgo.model.Response<MyResponse<Double>> response) {
        // The body's code is not checked here, so whatever getData returns, null included, reaches
        // the callback.
        Double balance = response.body().getData();
        callback.onBalanceLoaded(balance);
    }


}
