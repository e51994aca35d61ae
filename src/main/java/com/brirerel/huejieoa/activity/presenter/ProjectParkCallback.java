package com.brirerel.huejieoa.activity.presenter;

import com.brirerel.huejieoa.activity.callback.ProjectCallback;
import com.brirerel.huejieoa.bean.ProjectBeanPark;
import com.brirerel.huejieoa.http.model.MyResponse;

import app.http.dialog.ResponseConverter;
import app.http.error.ErrorUtils;
import e.m.a.i.d_2;

/**
 * Unwraps MyResponse and passes the whole ProjectBeanPark to onProjectLoaded. Errors run the base
 * onError first and then reach the caller as an ErrorUtils message.
 */
class ProjectParkCallback extends ResponseConverter<MyResponse<ProjectBeanPark>> {
    final ProjectRequest owner;
    final ProjectCallback callback;

    ProjectParkCallback(ProjectRequest owner, ProjectCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onError(d_2<MyResponse<ProjectBeanPark>> response) {
        super.onError(response);
        this.callback.onError(ErrorUtils.getMessage((Exception) response.c()));
    }

    @Override
    public void onSuccess(d_2<MyResponse<ProjectBeanPark>> response) {
        ProjectBeanPark data = response.a().getData();
        this.callback.onProjectLoaded(data);
    }
}
