/*
 * Handles a raw OkHttp response for an apply request: the body is read as a string, parsed with
 * Gson into ApplyResposee, and routed by its code. Code 200 passes MFL_ID to showWarning, codes
 * 301, 302 and 303 log the user out, and anything else reports an error. The loading dialog is
 * closed on every outcome.
 */
package com.brirerel.huejieoa.activity.presenter;

import com.blankj.utilcode.util.GsonUtils;
import com.google.gson.JsonSyntaxException;
import com.brirerel.huejieoa.activity.callback.StatusCallback;
import com.brirerel.huejieoa.bean.ApplyResposee;

import java.io.IOException;

import app.common.util.DepartmentUtils;
import app.ui.dialog.LoadingDialog;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

class ApplyHttpCallback implements Callback {
    final ApprovalRepository owner;
    final StatusCallback callback;
    final LoadingDialog dialog;

    ApplyHttpCallback(ApprovalRepository owner, StatusCallback callback, LoadingDialog dialog) {
        this.owner = owner;
        this.callback = callback;
        this.dialog = dialog;
    }

    /**
     * Checking isShowing first lets this run more than once without dismissing a dialog that is
     * already closed.
     */
    private void dismissDialog() {
        if (this.dialog.isShowing()) {
            this.dialog.dismiss();
        }

    }

    @Override
    public void onFailure(Call call, IOException e) {
        this.callback.onError(e.getMessage());
        this.dismissDialog();
    }

    @Override
    public void onResponse(Call call, Response response) {
        try {
            String responseToString = response.body().string();
            ApplyResposee resposee = GsonUtils.fromJson(responseToString, ApplyResposee.class);
            // A null parse result falls to the else branch, where the message is the HTTP status
            // text from response.message(), not anything from the body.
            if (resposee != null && resposee.getCode() == 200) {
                String MFL_ID = resposee.getData().getMFL_ID();
                this.callback.showWarning(MFL_ID);
            } else if (resposee != null && resposee.getCode() == 302) {
                DepartmentUtils.logout();
            } else if (resposee != null && resposee.getCode() == 301) {
                DepartmentUtils.logout();
            } else if (resposee != null && resposee.getCode() == 303) {
                DepartmentUtils.logout();
            } else {
                this.callback.onError(response.message());
            }
        } catch (IOException | JsonSyntaxException e) {
            e.printStackTrace();
            this.callback.onError(e.getMessage());
        } finally {
            this.dismissDialog();
        }

    }
}
