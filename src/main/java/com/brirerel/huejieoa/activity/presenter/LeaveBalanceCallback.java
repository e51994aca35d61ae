package com.brirerel.huejieoa.activity.presenter;

import app.http.callback.JsonCallback;
import app.http.error.ErrorMapper;
import com.brirerel.huejieoa.activity.callback.LeaveCallback;
import com.brirerel.huejieoa.http.model.MyResponse;

/**
 * Turns the leave-balance reply into a Double for LeaveCallback.
 */
class LeaveBalanceCallback extends JsonCallback<MyResponse<Double>> {

    final LeaveApi requester;
    final LeaveCallback callback;

    LeaveBalanceCallback(LeaveApi requester, LeaveCallback callback) {
        this.requester = requester;
        this.callback = callback;
    }

    // 请求失败
    @Override
    public void a(e.m.a.i.d_2<MyResponse<Double>> response) {
        super.a(response);
        // The cast assumes response.c() holds an Exception; it is mapped before reaching onError.
        callback.onError(ErrorMapper.map((Exception) response.c()));
    }


    // 请求成功
    @Override
    public void b(e.m.a.i.d_2<MyResponse<Double>> response) {
        // The reply code is not checked; getData's value goes to onBalanceLoaded as is.
        Double balance = response.a().getData();
        callback.onBalanceLoaded(balance);
    }


}
