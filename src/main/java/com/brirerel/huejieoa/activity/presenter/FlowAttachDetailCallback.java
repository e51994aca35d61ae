/*
 * Downloads a file for ApproveApi and reports to an ExpenseCallback. The super constructor gets
 * destFileName as the saved name, while the separate fileName is what the listener receives back
 * on success. Errors pass through the base handling and ErrorParser before reaching the listener.
 */
package com.brirerel.huejieoa.activity.presenter;

import java.io.File;

import app.http.error.ErrorParser;
import app.common.util.SignatureUtils;
import com.brirerel.huejieoa.activity.callback.ExpenseCallback;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.model.Response;

import okhttp3.Headers;

/**
 * Saves the download under the given name in the download folder and reports the file name with
 * a digest built from the response headers.
 */
class FlowAttachDetailCallback extends FileCallback {
    final ApproveApi owner;
    private ExpenseCallback listener;
    private String fileName;

    FlowAttachDetailCallback(ApproveApi model, String destFileName, ExpenseCallback listener, String fileName) {
        super(destFileName);
        this.owner = model;
        this.listener = listener;
        this.fileName = fileName;
    }

    @Override
    public void onError(Response<File> response) {
        super.onError(response);
        // With no listener, a failure is only handled by the base class.
        if (listener != null)
            listener.onError(ErrorParser.parse((Exception) response.getException()));
    }

    @Override
    public void onSuccess(Response<File> response) {
        final Headers headers = response.headers();
        // The two header values are joined as one string and then hashed. A header the response
        // lacks comes back as null and joins as the text "null".
        final String sha1 = SignatureUtils.md5LowerHex(headers.get("Content-MD5") + headers.get("Content-Disposition"));
        listener.onSaveResult(fileName, sha1);
    }
}
