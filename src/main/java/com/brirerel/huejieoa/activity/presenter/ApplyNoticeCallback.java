/*
 * Reports the MFL_ID from a successful response to a StatusCallback through showNotice, with the
 * ProgressDialog handed to the DialogCallback superclass.
 */
package com.brirerel.huejieoa.activity.presenter;

import com.brirerel.huejieoa.activity.callback.StatusCallback;
import com.brirerel.huejieoa.bean.ApplyRespose;
import com.brirerel.huejieoa.http.model.MyResponse;
import com.lzy.okgo.model.Response;

import app.http.dialog.DialogCallback;
import ui.widget.ProgressDialog;

class ApplyNoticeCallback extends DialogCallback<MyResponse<ApplyRespose>> {
    final ApprovalRepository owner;
    final StatusCallback view;

    ApplyNoticeCallback(ApprovalRepository owner, ProgressDialog dialog, StatusCallback view) {
        super(dialog);
        this.owner = owner;
        this.view = view;
    }

    /**
     * There is no onError override, so failures get only the DialogCallback default and the view
     * is not told.
     */
    @Override
    public void onSuccess(Response<MyResponse<ApplyRespose>> response) {
        String message = response.body().getData().getMFL_ID();
        view.showNotice(message);
    }

}
