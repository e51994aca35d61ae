package com.brirerel.huejieoa.activity.presenter;

import com.brirerel.huejieoa.activity.callback.WorkPlanCallback;
import com.brirerel.huejieoa.http.model.MyResponse;

import app.http.callback.JsonCallback;
import app.http.dialog.ResponseConverter;
import e.m.a.i.d_2;

class SubmitStringCallback extends JsonCallback<MyResponse<Object>> {
    final WeekPlanRequest weekPlanRequest;
    final WorkPlanCallback callback;

    SubmitStringCallback(WeekPlanRequest weekPlanRequest, WorkPlanCallback callback) {
        this.weekPlanRequest = weekPlanRequest;
        this.callback = callback;
    }

    /**
     * The base class handling runs first, then onError receives the message taken from the
     * response's exception.
     */
    @Override
    public void a(d_2<MyResponse<Object>> response) {
        super.a(response);
        this.callback.onError(ResponseConverter.getMessage((Exception) response.c()));
    }

    /**
     * Only the server message is passed on and any data is ignored. The result is reported through
     * onWorkPlanDeleted.
     */
    @Override
    public void b(d_2<MyResponse<Object>> response) {
        String msg = response.a().getMsg();
        this.callback.onWorkPlanDeleted(msg);
    }
}
