package com.brirerel.huejieoa.activity.presenter;

import app.http.callback.JsonCallback;
import app.http.error.ErrorMapper;
import com.blankj.utilcode.util.ToastUtils;
import com.brirerel.huejieoa.activity.callback.LeaveCallback;
import com.brirerel.huejieoa.bean.Empty;
import com.brirerel.huejieoa.bean.LeaveBean;
import com.brirerel.huejieoa.http.model.MyResponse;

/**
 * Reports a leave submission. The reply carries no data (Empty), so success hands back the
 * submitted LeaveBean.
 */
class LeaveSubmitCallback extends JsonCallback<MyResponse<Empty>> {

    final LeaveApi requester;
    final LeaveCallback callback;
    final LeaveBean leave;

    LeaveSubmitCallback(LeaveApi requester, LeaveCallback callback, LeaveBean leave) {
        this.requester = requester;
        this.callback = callback;
        this.leave = leave;
    }

    // 请求失败
    @Override
    public void a(e.m.a.i.d_2<MyResponse<Empty>> response) {
        super.a(response);
        callback.onError(ErrorMapper.map((Exception) response.c()));
    }

    // 请求成功
    @Override
    public void b(e.m.a.i.d_2<MyResponse<Empty>> response) {
        // Only code 200 counts as success. Any other code shows the server message as a toast and
        // calls neither onLeaveLoaded nor onError.
        if (response.a().getCode() == 200) {
            callback.onLeaveLoaded(leave);
        } else {
            ToastUtils.showLong(response.a().getMsg());
        }

    }
}
