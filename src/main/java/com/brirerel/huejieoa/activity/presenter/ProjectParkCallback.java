package com.brirerel.huejieoa.activity.presenter;

import com.brirerel.huejieoa.activity.callback.ProjectCallback;
import com.brirerel.huejieoa.bean.ProjectBeanPark;
import com.brirerel.huejieoa.http.model.MyResponse;

import app.http.dialog.ResponseConverter;
import app.http.error.ErrorParser;
import com.lzy.okgo.model.Response;

/**
 * Unwraps MyResponse and passes the whole ProjectBeanPark to onProjectLoaded. Errors run the base
 * onError first and then reach the caller as an ErrorParser message.
 */
class ProjectParkCallback extends ResponseConverter<MyResponse<ProjectBeanPark>> {
    final ProjectRequest owner;
    final ProjectCallback callback;

    ProjectParkCallback(ProjectRequest owner, ProjectCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onError(Response<MyResponse<ProjectBeanPark>> response) {
        super.onError(response);
        this.callback.onError(ErrorParser.parse((Exception) response.getException()));
    }

    @Override
    public void onSuccess(Response<MyResponse<ProjectBeanPark>> response) {
        ProjectBeanPark data = response.body().getData();
        this.callback.onProjectLoaded(data);
    }
}
