/*
 * Delivers a work plan's detail. Failures pass through the base ResponseConverter handling, and
 * ErrorParser turns them into a message for onError. A success passes the body's data, a
 * WorkPlanDetailBean, to onWorkPlanDetailLoaded.
 */
package com.brirerel.huejieoa.activity.presenter;

import com.brirerel.huejieoa.activity.callback.WorkPlanCallback;
import com.brirerel.huejieoa.bean.WorkPlanDetailBean;
import com.brirerel.huejieoa.http.model.MyResponse;

import app.http.error.ErrorParser;
import app.http.dialog.ResponseConverter;
import com.lzy.okgo.model.Response;

class WorkPlanDetailCallback extends ResponseConverter<MyResponse<WorkPlanDetailBean>> {
    final WeekPlanRequest weekPlanRequest;
    final WorkPlanCallback callback;

    WorkPlanDetailCallback(WeekPlanRequest weekPlanRequest, WorkPlanCallback callback) {
        this.weekPlanRequest = weekPlanRequest;
        this.callback = callback;
    }

    @Override
    public void onError(Response<MyResponse<WorkPlanDetailBean>> response) {
        super.onError(response);
        this.callback.onError(ErrorParser.parse((Exception) response.getException()));
    }

    @Override
    public void onSuccess(Response<MyResponse<WorkPlanDetailBean>> response) {
        // Only the data part of the body is forwarded; the server message is not passed on.
        WorkPlanDetailBean bean = response.body().getData();
        this.callback.onWorkPlanDetailLoaded(bean);
    }
}
