/*
 * Handles the reply to a work plan request whose data is not needed. Failures pass through the
 * base ResponseConverter handling and ErrorParser to onError.
 */
package com.brirerel.huejieoa.activity.presenter;

import com.brirerel.huejieoa.activity.callback.WorkPlanCallback;
import com.brirerel.huejieoa.http.model.MyResponse;

import app.http.error.ErrorParser;
import app.http.dialog.ResponseConverter;
import com.lzy.okgo.model.Response;

class WeekPlanAddCallback extends ResponseConverter<MyResponse<Object>> {
    final WeekPlanRequest weekPlanRequest;
    final WorkPlanCallback callback;

    WeekPlanAddCallback(WeekPlanRequest weekPlanRequest, WorkPlanCallback callback) {
        this.weekPlanRequest = weekPlanRequest;
        this.callback = callback;
    }

    @Override
    public void onError(Response<MyResponse<Object>> response) {
        super.onError(response);
        this.callback.onError(ErrorParser.parse((Exception) response.getException()));
    }

    @Override
    public void onSuccess(Response<MyResponse<Object>> response) {
        String msg = response.body().getMsg();
        // Success is reported through onWorkPlanDeleted, the same method StringResponseCallback
        // and StringResultCallback call, so a caller cannot tell these replies apart by method.
        this.callback.onWorkPlanDeleted(msg);
    }
}
