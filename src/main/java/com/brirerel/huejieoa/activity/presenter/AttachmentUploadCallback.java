/*
 * Counts finished uploads of one attachment batch and tells the caller once the whole batch is in.
 * AttachmentService.uploadAttachments creates one instance per file, and every instance shares
 * that service's uploadedCount, which the method resets to zero before it sends anything.
 */
package com.brirerel.huejieoa.activity.presenter;

import com.brirerel.huejieoa.bean.ApplyRespose;
import com.brirerel.huejieoa.http.model.MyResponse;
import com.lzy.okgo.model.Response;
import app.http.dialog.DialogCallback;
import app.http.error.ErrorParser;
import com.brirerel.huejieoa.activity.callback.MessageCallback;
import ui.widget.ProgressDialog;

import java.util.ArrayList;

class AttachmentUploadCallback extends DialogCallback<MyResponse<ApplyRespose>> {
    final AttachmentService service;
    final ArrayList attachments;
    final MessageCallback callback;
    final String tag;

    AttachmentUploadCallback(AttachmentService service, ProgressDialog dialog, ArrayList attachments, MessageCallback callback, String tag) {
        super(dialog);
        this.service = service;
        this.attachments = attachments;
        this.callback = callback;
        this.tag = tag;
    }

    @Override
    public void onError(Response<MyResponse<ApplyRespose>> response) {
        super.onError(response);
        callback.onError(ErrorParser.parse((Exception) response.getException()));
    }

    @Override
    public void onSuccess(Response<MyResponse<ApplyRespose>> response) {
        // With three files the counter goes 1, 2, 3, and only the third success passes the size
        // check and hands the code to onMessage. A failed upload never increments the counter, so
        // onMessage does not fire for that batch.
        service.uploadedCount++;
        if (service.uploadedCount == attachments.size()) {
            callback.onMessage(tag);
        }
    }
}
