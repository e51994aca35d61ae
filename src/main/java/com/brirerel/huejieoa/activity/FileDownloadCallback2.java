/*
 * Reports an attachment download's progress and outcome through the dialog, file and activity held
 * by the NoticeAttachDownloadListener passed in. Progress updates the dialog's tip text and bar.
 * An error dismisses the dialog and posts a failure toast on the UI thread. Success with a file
 * dismisses the dialog, renames the temporary download, broadcasts a media scan for the listener's
 * tempFile and hands that file to the notice activity.
 */
package com.brirerel.huejieoa.activity;

import android.content.Intent;
import android.net.Uri;

import com.blankj.utilcode.util.FileUtils;

import app.http.FileCallback;

import java.io.File;

import okhttp3.Call;

class FileDownloadCallback2 extends FileCallback {
    final NoticeAttachDownloadListener listener;

    FileDownloadCallback2(NoticeAttachDownloadListener listener, String destFileDir, String destFileName) {
        super(destFileDir, destFileName);
        this.listener = listener;
    }

    @Override
    public void onError(Call call, Exception e) {

    }

    @Override
    public void onProgress(float progress, long total) {
        System.out.println("progress-->" + progress + ",total-->" + total);
        listener.dialog.getTipView().setText("正在下载文件" + "《" + listener.fuJian.INA_Title + "》");
        // Progress is taken as a fraction and truncated to a percent, so 0.427 sets the bar to 42.
        listener.dialog.setProgress((int) (progress * 100.0F));
    }

    @Override
    public void onError(Exception e) {
        listener.dialog.dismiss();
        listener.activity.runOnUiThread(new DownloadFailedToastRunnable(this));
    }

    @Override
    public void onSuccess(File file) {
        listener.dialog.dismiss();
        if (file != null) {
            // The download lands as the attachment title plus ".tem" in the listener's file path,
            // and this renames it to the bare title in the same directory.
            FileUtils.rename(new File(listener.file.getPath(), listener.fuJian.INA_Title + ".tem"), listener.fuJian.INA_Title);

            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            Uri uri = Uri.fromFile(listener.tempFile);
            intent.setData(uri);
            listener.activity.sendBroadcast(intent);
            NoticeDetailActivity.access$1900(listener.activity, listener.tempFile);
        } else {
            // A success call with a null file is treated as a failure and gets the file-not-exist
            // toast instead.
            listener.activity.runOnUiThread(new DownloadFailedToastRunnable2(FileDownloadCallback2.this));
        }
    }
}
