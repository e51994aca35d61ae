package com.brirerel.huejieoa.activity.presenter;

import com.brirerel.huejieoa.activity.callback.WorkPlanCallback;
import com.brirerel.huejieoa.bean.WorkPlanList;
import com.brirerel.huejieoa.http.model.MyResponse;

import app.http.callback.JsonCallback;
import app.http.dialog.ResponseConverter;
import e.m.a.i.d_2;

class WorkPlanListCallback extends JsonCallback<MyResponse<WorkPlanList>> {
    final WeekPlanRequest weekPlanRequest;
    final WorkPlanCallback callback;

    WorkPlanListCallback(WeekPlanRequest weekPlanRequest, WorkPlanCallback callback) {
        this.weekPlanRequest = weekPlanRequest;
        this.callback = callback;
    }

    /**
     * On failure the base class handling runs first. After that the caller gets the message built
     * from the exception carried in the response.
     */
    @Override
    public void a(d_2<MyResponse<WorkPlanList>> response) {
        super.a(response);
        this.callback.onError(ResponseConverter.getMessage((Exception) response.c()));
    }

    /**
     * The data is forwarded as it is; there is no null check before onWorkPlanListLoaded.
     */
    @Override
    public void b(d_2<MyResponse<WorkPlanList>> response) {
        WorkPlanList list = response.a().getData();
        this.callback.onWorkPlanListLoaded(list);
    }
}
