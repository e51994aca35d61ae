/*
 * Handles the reply to an attachment-list request: on success it passes the FuJian list inside the
 * FlowAttach data to the view, and on error it tells the view twice, first as a parsed message and
 * then as the raw exception.
 */
package com.brirerel.huejieoa.activity.presenter;

import com.brirerel.huejieoa.activity.callback.ExpenseCallback;
import com.brirerel.huejieoa.bean.FlowAttach;
import com.brirerel.huejieoa.bean.FuJian;
import com.brirerel.huejieoa.http.model.MyResponse;
import com.lzy.okgo.model.Response;

import java.util.List;

import app.http.dialog.ResponseConverter;
import app.http.error.ErrorParser;

class FlowAttachListCallback extends ResponseConverter<MyResponse<FlowAttach>> {
    final ApproveApi owner;
    final ExpenseCallback view;

    FlowAttachListCallback(ApproveApi owner, ExpenseCallback view) {
        this.owner = owner;
        this.view = view;
    }

    @Override
    public void onError(Response<MyResponse<FlowAttach>> response) {
        super.onError(response);
        view.onError(ErrorParser.parse((Exception) response.getException()));
        view.onFailure(response.getException());
    }

    @Override
    public void onSuccess(Response<MyResponse<FlowAttach>> response) {
        // The reply code is not checked; the list goes on as it is.
        List<FuJian> list = response.body().getData().getList();
        view.onAttachmentsLoaded(list);
    }
}
