package com.brirerel.huejieoa.activity.presenter;

import com.brirerel.huejieoa.activity.callback.WorkPlanCallback;
import com.brirerel.huejieoa.http.model.MyResponse;

import app.http.callback.JsonCallback;
import app.http.dialog.ResponseConverter;
import e.m.a.i.d_2;

class StringResultCallback extends JsonCallback<MyResponse<Object>> {
    final WeekPlanRequest weekPlanRequest;
    final WorkPlanCallback callback;

    StringResultCallback(WeekPlanRequest weekPlanRequest, WorkPlanCallback callback) {
        this.weekPlanRequest = weekPlanRequest;
        this.callback = callback;
    }

    /**
     * The base class handling comes first, then onError gets the message derived from the
     * response's exception.
     */
    @Override
    public void a(d_2<MyResponse<Object>> response) {
        super.a(response);
        this.callback.onError(ResponseConverter.getMessage((Exception) response.c()));
    }

    /**
     * Only the message text is forwarded and the payload is dropped. Success is reported as
     * onWorkPlanDeleted.
     */
    @Override
    public void b(d_2<MyResponse<Object>> response) {
        String msg = response.a().getMsg();
        this.callback.onWorkPlanDeleted(msg);
    }
}
