package com.brirerel.huejieoa.activity.presenter;

import com.brirerel.huejieoa.activity.callback.ExpenseCallback;
import com.brirerel.huejieoa.bean.FlowAttach;
import com.brirerel.huejieoa.bean.FuJian;
import com.brirerel.huejieoa.http.model.MyResponse;
import com.lzy.okgo.model.Response;

import java.util.List;

import app.http.dialog.ResponseConverter;
import app.http.exception.ExceptionHandler;

class FlowAttachCallback extends ResponseConverter<MyResponse<FlowAttach>> {
    final ApproveApi owner;
    final ExpenseCallback view;

    FlowAttachCallback(ApproveApi owner, ExpenseCallback view) {
        this.owner = owner;
        this.view = view;
    }

    @Override
    public void onError(Response<MyResponse<FlowAttach>> response) {
        super.onError(response);
        view.onError(ExceptionHandler.getErrorMessage((Exception) response.getException()));
        view.onFailure(response.getException());
    }

    @Override
    public void onSuccess(Response<MyResponse<FlowAttach>> response) {
        List<FuJian> list = response.body().getData().getAttachments();
        view.onAttachmentsLoaded(list);
    }
}
