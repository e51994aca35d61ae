/*
 * Saves a downloaded file under the directory and name handed to FileCallback and reports to an
 * ExpenseCallback as the transfer runs. The listener gets each progress update, then one of three
 * outcomes: the finished file with a hash built from the response headers, a toast when the reply
 * is not a usable file, or an error message from ErrorParser. Only onError checks the listener for
 * null; the progress and success paths call it directly.
 */
package com.brirerel.huejieoa.activity.presenter;

import com.blankj.utilcode.util.ToastUtils;
import com.brirerel.huejieoa.R;
import com.brirerel.huejieoa.activity.callback.ExpenseCallback;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;

import java.io.File;
import java.net.HttpURLConnection;

import app.http.error.ErrorParser;
import app.common.util.SignatureUtils;
import okhttp3.Headers;

class FlowAttachTitleCallback extends FileCallback {
    final ApproveApi owner;
    private ExpenseCallback listener;
    /**
     * Passed back to the listener with the file; it is kept apart from destFileName, which only
     * sets where the file is written.
     */
    private String fileName;
    private String tag;

    FlowAttachTitleCallback(ApproveApi model, String destFileDir, String destFileName,
                             ExpenseCallback listener, String fileName, String tag) {
        super(destFileDir, destFileName);
        this.owner = model;
        this.listener = listener;
        this.fileName = fileName;
        this.tag = tag;
    }

    @Override
    public void downloadProgress(Progress progress) {
        super.downloadProgress(progress);
        // Every progress tick goes through onUploadSuccess, so the listener hears it many times
        // per download.
        listener.onUploadSuccess(progress);
    }

    @Override
    public void onSuccess(Response<File> response) {
        final File file = response.body();
        if (response.code() == HttpURLConnection.HTTP_OK && file != null) {
            final Headers headers = response.headers();
            // The value is the lowercase-hex MD5 of the two header values joined as text. An
            // absent header joins as the word null, so a hash is produced even then.
            final String sha1 = SignatureUtils.md5LowerHex(headers.get("Content-MD5") + headers.get("Content-Disposition"));
            listener.onFileUploaded(file, fileName, sha1, tag);
        } else {
            ToastUtils.showShort(R.string.str_download_failed_file_not_exist);
        }
    }

    @Override
    public void onError(Response<File> response) {
        super.onError(response);
        if (listener != null)
            listener.onError(ErrorParser.parse((Exception) response.getException()));
    }
}
