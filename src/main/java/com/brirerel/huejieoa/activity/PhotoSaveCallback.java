/*
 * Download callback for saving a photo: failure keeps the base handling and shows the save-error
 * toast, while success announces the saved file and shows the save-success toast.
 */
package com.brirerel.huejieoa.activity;

import android.content.Intent;
import android.net.Uri;

import com.blankj.utilcode.util.ToastUtils;
import com.brirerel.huejieoa.R;

import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.model.Response;

import java.io.File;

class PhotoSaveCallback extends FileCallback {
  final PhotoViewActivity activity;

  PhotoSaveCallback(PhotoViewActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onError(Response<File> response) {
    super.onError(response);
    ToastUtils.showShort(R.string.str_save_err);
  }

  @Override
  public void onSuccess(Response<File> response) {
    // The media-scanner broadcast carrying the saved file's URI asks the system to index it so
    // galleries can list it.
    Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
    Uri uri = Uri.fromFile(response.body());
    intent.setData(uri);
    activity.sendBroadcast(intent);
    ToastUtils.showShort(R.string.str_save_success);
  }
}
