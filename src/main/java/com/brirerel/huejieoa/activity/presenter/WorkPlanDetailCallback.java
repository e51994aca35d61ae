package com.brirerel.huejieoa.activity.presenter;

import com.brirerel.huejieoa.activity.callback.WorkPlanCallback;
import com.brirerel.huejieoa.bean.WorkPlanDetailBean;
import com.brirerel.huejieoa.http.model.MyResponse;

import app.http.callback.JsonCallback;
import app.http.dialog.ResponseConverter;
import e.m.a.i.d_2;

class WorkPlanDetailCallback extends JsonCallback<MyResponse<WorkPlanDetailBean>> {
    final WeekPlanRequest weekPlanRequest;
    final WorkPlanCallback callback;

    WorkPlanDetailCallback(WeekPlanRequest weekPlanRequest, WorkPlanCallback callback) {
        this.weekPlanRequest = weekPlanRequest;
        this.callback = callback;
    }

    /**
     * The base class handling runs before the caller sees the error message, which is derived from
     * the response's exception.
     */
    @Override
    public void a(d_2<MyResponse<WorkPlanDetailBean>> response) {
        super.a(response);
        this.callback.onError(ResponseConverter.getMessage((Exception) response.c()));
    }

    /**
     * The bean is handed to onWorkPlanDetailLoaded unchecked, so it may be null if the response
     * held no data.
     */
    @Override
    public void b(d_2<MyResponse<WorkPlanDetailBean>> response) {
        WorkPlanDetailBean bean = response.a().getData();
        this.callback.onWorkPlanDetailLoaded(bean);
    }
}
