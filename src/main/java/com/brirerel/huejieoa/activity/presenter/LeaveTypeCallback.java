/*
 * Delivers the leave-type list that LeaveApi.loadLeaveTypes requests. A success goes to
 * onLeaveTypesLoaded and a failure goes to onError as ErrorParser text.
 */
package com.brirerel.huejieoa.activity.presenter;

import com.brirerel.huejieoa.activity.callback.LeaveCallback;
import com.brirerel.huejieoa.bean.List;
import com.brirerel.huejieoa.bean.RLeaveType;
import com.brirerel.huejieoa.http.model.MyResponse;
import com.lzy.okgo.model.Response;
import app.http.dialog.ResponseConverter;
import app.http.error.ErrorParser;

/**
 * List here is com.brirerel.huejieoa.bean.List from the imports, not java.util.List, so the
 * response type and the listener have to use that class.
 */
class LeaveTypeCallback extends ResponseConverter<MyResponse<List<RLeaveType>>> {
    final LeaveApi service;
    final LeaveCallback callback;

    LeaveTypeCallback(LeaveApi service, LeaveCallback callback) {
        this.service = service;
        this.callback = callback;
    }

    @Override
    public void onError(Response<MyResponse<List<RLeaveType>>> response) {
        super.onError(response);
        callback.onError(ErrorParser.parse((Exception) response.getException()));
    }

    @Override
    public void onSuccess(Response<MyResponse<List<RLeaveType>>> response) {
        // The parsed list goes to the listener unchanged.
        List<RLeaveType> data = response.body().getData();
        callback.onLeaveTypesLoaded(data);
    }
}
