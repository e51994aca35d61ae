/*
 * Handles a work plan reply exactly as StringResponseCallback does. Failures pass through base
 * handling and ErrorParser to onError. A success hands only the server message to
 * onWorkPlanDeleted.
 */
package com.brirerel.huejieoa.activity.presenter;

import com.brirerel.huejieoa.activity.callback.WorkPlanCallback;
import com.brirerel.huejieoa.http.model.MyResponse;

import app.http.error.ErrorParser;
import app.http.dialog.ResponseConverter;
import com.lzy.okgo.model.Response;

class StringResultCallback extends ResponseConverter<MyResponse<Object>> {
    final WeekPlanRequest weekPlanRequest;
    final WorkPlanCallback callback;

    StringResultCallback(WeekPlanRequest weekPlanRequest, WorkPlanCallback callback) {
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
        // The body's message, not its data, is what the callback gets, even though the body is
        // typed MyResponse<Object>.
        String msg = response.body().getMsg();
        this.callback.onWorkPlanDeleted(msg);
    }
}
