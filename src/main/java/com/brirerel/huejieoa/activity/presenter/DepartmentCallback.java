/*
 * Completes the department step of a login. It caches the department list that
 * UserService.loadDepartments fetches and then reports the login as finished.
 */
package com.brirerel.huejieoa.activity.presenter;

import com.blankj.utilcode.util.GsonUtils;
import com.brirerel.huejieoa.app.App;
import com.brirerel.huejieoa.bean.RDepartMentInfo;
import com.brirerel.huejieoa.http.model.MyResponse;
import com.lzy.okgo.model.Response;
import app.http.dialog.ResponseConverter;
import app.http.error.ErrorParser;

class DepartmentCallback extends ResponseConverter<MyResponse<RDepartMentInfo>> {
    final UserService service;
    final com.brirerel.huejieoa.activity.callback.LoginCallback callback;

    DepartmentCallback(UserService service, com.brirerel.huejieoa.activity.callback.LoginCallback callback) {
        this.service = service;
        this.callback = callback;
    }

    @Override
    public void onError(Response<MyResponse<RDepartMentInfo>> response) {
        super.onError(response);
        // On failure onLoginFinish is not called, and the listener gets the ErrorParser text
        // instead.
        callback.onError(ErrorParser.parse((Exception) response.getException()));
    }

    @Override
    public void onSuccess(Response<MyResponse<RDepartMentInfo>> response) {
        RDepartMentInfo data = response.body().getData();
        // The list is written as JSON under "deptList" before onLoginFinish runs, so the listener
        // can read it from App.sp at once.
        App.sp.put("deptList", GsonUtils.toJson(data.getList()));
        callback.onLoginFinish();
    }
}
