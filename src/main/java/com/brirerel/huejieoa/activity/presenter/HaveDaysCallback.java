/*
 * Handles the reply to the leave days check. Transport failures go through ErrorParser to onError,
 * and a delivered reply is judged by its own code field.
 */
package com.brirerel.huejieoa.activity.presenter;

import app.http.dialog.ResponseConverter;
import app.http.error.ErrorParser;
import com.blankj.utilcode.util.ToastUtils;
import com.brirerel.huejieoa.activity.callback.LeaveCallback;
import com.brirerel.huejieoa.bean.Empty;
import com.brirerel.huejieoa.bean.LeaveBean;
import com.brirerel.huejieoa.http.model.MyResponse;

/**
 * Reports the days check of a planned leave. The reply carries no data (Empty), so success hands back
 * the LeaveBean to submit.
 */
class HaveDaysCallback extends ResponseConverter<MyResponse<Empty>> {

    final LeaveApi requester;
    final LeaveCallback callback;
    /**
     * This is not sent with the request; it is kept only so a passing check can return it.
     */
    final LeaveBean leave;

    HaveDaysCallback(LeaveApi requester, LeaveCallback callback, LeaveBean leave) {
        this.requester = requester;
        this.callback = callback;
        this.leave = leave;
    }

    // 请求失败
    @Override
    public void onError(com.lzy.okgo.model.Response<MyResponse<Empty>> response) {
        super.onError(response);
        callback.onError(ErrorParser.parse((Exception) response.getException()));
    }

    // 请求成功
    @Override
    public void onSuccess(com.lzy.okgo.model.Response<MyResponse<Empty>> response) {
        // Only code 200 passes. Any other code shows the server's msg as a long toast, and the
        // callback gets no call at all.
        if (response.body().getCode() == 200) {
            callback.onLeaveLoaded(leave);
        } else {
            ToastUtils.showLong(response.body().getMsg());
        }

    }
}
