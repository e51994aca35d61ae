/*
 * Receives the attachment download started by TravelExpenseDownloadPermission and reads that
 * object's dialog, attachment, directory and target file. Progress updates the dialog, and an
 * error dismisses it and posts a notifier to the UI thread. On success, the temporary ".tem" file
 * is renamed to the attachment title, the media scanner is asked to index the target, and the
 * target is opened.
 */
package com.brirerel.huejieoa.activity;

import android.content.Intent;
import android.net.Uri;

import com.blankj.utilcode.util.FileUtils;

import app.http.FileCallback;

import java.io.File;

import okhttp3.Call;

class FileDownloadCallback extends FileCallback {
  final TravelExpenseDownloadPermission outer;

  FileDownloadCallback(TravelExpenseDownloadPermission owner, String dirPath, String fileName) {
    super(dirPath, fileName);
    outer = owner;
  }

  @Override
  public void onError(Call call, Exception e) {
    // Empty
  }

  @Override
  public void onProgress(float progress, long total) {
    outer.dialog.getTipView().setText("正在下载文件《" + outer.attachment.INA_Title + "》");
    // progress is a fraction from 0 to 1; for example, 0.37 sets the bar to 37.
    outer.dialog.setProgress((int)(progress * 100));
  }

  @Override
  public void onError(Exception e) {
    outer.dialog.dismiss();
    outer.activity.runOnUiThread(new DownloadFailedNotifier(this));
  }

  @Override
  public void onSuccess(File file) {
    outer.dialog.dismiss();
    if( file != null ) {
      FileUtils.rename(new File(outer.dir.getPath(), outer.attachment.INA_Title + ".tem"), outer.attachment.INA_Title);
      Intent i = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
      i.setData(Uri.fromFile(outer.target));
      outer.activity.sendBroadcast(i);
      outer.activity.openFile(outer.target);
    } else {
      // A null file counts as a failure but uses the other notifier.
      outer.activity.runOnUiThread(new DownloadFailedNotifierAlt(this));
    }
  }
}
