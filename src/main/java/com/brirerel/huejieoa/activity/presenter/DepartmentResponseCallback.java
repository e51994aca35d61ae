/*
 * Turns the department response into DataCallback calls: the AllDepartment data on success, and an
 * ErrorParser message on error.
 */
package com.brirerel.huejieoa.activity.presenter;

import com.brirerel.huejieoa.activity.callback.DataCallback;
import com.brirerel.huejieoa.bean.AllDepartment;
import com.brirerel.huejieoa.http.model.MyResponse;
import com.lzy.okgo.model.Response;

import app.http.dialog.ResponseConverter;
import app.http.error.ErrorParser;

class DepartmentResponseCallback extends ResponseConverter<MyResponse<AllDepartment>> {
    final DepartmentPresenter presenter;
    final DataCallback view;

    DepartmentResponseCallback(DepartmentPresenter presenter, DataCallback view) {
        this.presenter = presenter;
        this.view = view;
    }

    @Override
    public void onError(Response<MyResponse<AllDepartment>> response) {
        super.onError(response);
        // Unlike VersionCheckCallback, view is not null-checked here, so the presenter must be
        // given a callback.
        view.onError(ErrorParser.parse((Exception) response.getException()));
    }

    @Override
    public void onSuccess(Response<MyResponse<AllDepartment>> response) {
        // The AllDepartment inside MyResponse is passed on as is, with no checks of its content.
        AllDepartment allDepartment = response.body().getData();
        view.onDataLoaded(allDepartment);
    }
}
