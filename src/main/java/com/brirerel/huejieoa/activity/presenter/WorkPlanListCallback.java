/*
 * Delivers a list of work plans. Failures go through the base ResponseConverter handling, and
 * ErrorParser turns them into a message for onError. A success hands the body's WorkPlanList to
 * onWorkPlanListLoaded.
 */
package com.brirerel.huejieoa.activity.presenter;

import com.brirerel.huejieoa.activity.callback.WorkPlanCallback;
import com.brirerel.huejieoa.bean.WorkPlanList;
import com.brirerel.huejieoa.http.model.MyResponse;

import app.http.error.ErrorParser;
import app.http.dialog.ResponseConverter;
import com.lzy.okgo.model.Response;

class WorkPlanListCallback extends ResponseConverter<MyResponse<WorkPlanList>> {
    final WeekPlanRequest weekPlanRequest;
    final WorkPlanCallback callback;

    WorkPlanListCallback(WeekPlanRequest weekPlanRequest, WorkPlanCallback callback) {
        this.weekPlanRequest = weekPlanRequest;
        this.callback = callback;
    }

    @Override
    public void onError(Response<MyResponse<WorkPlanList>> response) {
        super.onError(response);
        this.callback.onError(ErrorParser.parse((Exception) response.getException()));
    }

    @Override
    public void onSuccess(Response<MyResponse<WorkPlanList>> response) {
        // The data is passed on as the server sent it, with no message and no further processing.
        WorkPlanList list = response.body().getData();
        this.callback.onWorkPlanListLoaded(list);
    }
}
