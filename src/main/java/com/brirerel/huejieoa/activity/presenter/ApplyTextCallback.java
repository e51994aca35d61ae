/*
 * Handles a raw OkHttp call whose JSON body, parsed into ApplyResposee, carries a message to show.
 * A code of 200 sends the data's MFL_ID to showMessage, codes 301, 302 and 303 log out through
 * DepartmentUtils, and any other case reports an error to the StatusCallback. The LoadingDialog is
 * dismissed on every path.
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

class ApplyTextCallback implements Callback {
    final ApprovalRepository owner;
    final StatusCallback view;
    final LoadingDialog dialog;

    ApplyTextCallback(ApprovalRepository owner, StatusCallback view, LoadingDialog dialog) {
        this.owner = owner;
        this.view = view;
        this.dialog = dialog;
    }

    /**
     * The isShowing guard makes it harmless to call this from both onFailure and finally paths.
     */
    private void dismissDialog() {
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    @Override
    public void onFailure(Call call, IOException e) {
        view.onError(e.getMessage());
        dismissDialog();
    }

    @Override
    public void onResponse(Call call, Response response) {
        try {
            ApplyResposee applyResposee = GsonUtils.fromJson(response.body().string(), ApplyResposee.class);
            if (applyResposee != null && applyResposee.getCode() == 200) {
                // Only the 200 branch reads getData(), so the MFL_ID is taken only from a
                // successful body.
                String message = applyResposee.getData().getMFL_ID();
                view.showMessage(message);
            } else if (applyResposee != null && applyResposee.getCode() == 302) {
                DepartmentUtils.logout();
            } else if (applyResposee != null && applyResposee.getCode() == 301) {
                DepartmentUtils.logout();
            } else if (applyResposee != null && applyResposee.getCode() == 303) {
                DepartmentUtils.logout();
            } else {
                // Covers unknown codes and a null parse result, using the HTTP status message
                // rather than the body.
                view.onError(response.message());
            }
        } catch (IOException | JsonSyntaxException e) {
            e.printStackTrace();
            view.onError(e.getMessage());
        } finally {
            dismissDialog();
        }
    }
}
