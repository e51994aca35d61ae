/*
 * Receives the version check started by VersionPresenter.checkVersion and hands the inner version
 * data, or a parsed error, to a VersionCallback.
 */
package com.brirerel.huejieoa.activity.presenter;

import com.brirerel.huejieoa.activity.callback.VersionCallback;
import com.brirerel.huejieoa.bean.Versions;
import com.brirerel.huejieoa.http.model.MyResponse;
import com.lzy.okgo.model.Response;

import app.http.dialog.ResponseConverter;
import app.http.error.ErrorParser;

class VersionCheckCallback extends ResponseConverter<MyResponse<Versions>> {
    final VersionPresenter owner;
    final VersionCallback view;

    VersionCheckCallback(VersionPresenter owner, VersionCallback version) {
        this.owner = owner;
        this.view = version;
    }

    @Override
    public void onError(Response<MyResponse<Versions>> response) {
        super.onError(response);
        // Both handlers skip the view when it is null, so a check can run without a listener.
        if (view != null) {
            view.onError(ErrorParser.parse((Exception) response.getException()));
        }
    }

    @Override
    public void onSuccess(Response<MyResponse<Versions>> response) {
        Versions versions = response.body().getData();
        if (view != null) {
            // Versions wraps a second data level, and versions.getData() is what onVersionLoaded
            // receives.
            view.onVersionLoaded(versions.getData());
        }
    }
}
