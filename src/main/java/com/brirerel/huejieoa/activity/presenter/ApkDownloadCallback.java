/*
 * Receives the APK download started by VersionPresenter.startDownload, saving the response into
 * the directory and file name passed to the constructor. It relays each stage to a
 * VersionCallback: progress ticks go to onUploadResult, a saved file goes to onFileSaved, and
 * failures go to onError after ErrorParser turns the exception into a message.
 */
package com.brirerel.huejieoa.activity.presenter;

import com.blankj.utilcode.util.ToastUtils;
import com.brirerel.huejieoa.R;
import com.brirerel.huejieoa.activity.callback.VersionCallback;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;

import java.io.File;

import app.http.error.ErrorParser;

class ApkDownloadCallback extends FileCallback {
    final String fileName;
    final VersionPresenter owner;
    final VersionCallback view;

    ApkDownloadCallback(VersionPresenter owner, String destFileDir, String destFileName, VersionCallback view, String fileName) {
        super(destFileDir, destFileName);
        this.owner = owner;
        this.view = view;
        this.fileName = fileName;
    }

    @Override
    public void downloadProgress(Progress progress) {
        super.downloadProgress(progress);
        view.onUploadResult(progress, fileName);
    }

    @Override
    public void onSuccess(Response<File> response) {
        File apk = response.body();
        // Only an HTTP 200 with a non-null file body counts as saved. Anything else shows the
        // download-failed toast instead of calling the view.
        if (response.code() == 200 && apk != null) {
            view.onFileSaved(apk, fileName);
        } else {
            ToastUtils.showShort(R.string.str_download_failed_file_not_exist);
        }
    }

    @Override
    public void onError(Response<File> response) {
        super.onError(response);
        if (view != null) {
            view.onError(ErrorParser.parse((Exception) response.getException()));
        }
    }
}
