package com.brirerel.huejieoa.activity;

import android.content.Intent;
import android.net.Uri;

import com.blankj.utilcode.util.ToastUtils;
import com.brirerel.huejieoa.R;

import e.m.a.c.c_2;
import e.m.a.i.d_2;

import java.io.File;

class PhotoSaveCallback extends c_2 {
  final PhotoViewActivity activity;

  PhotoSaveCallback(PhotoViewActivity activity) {
    this.activity = activity;
  }

  @Override
  public void a(d_2<File> response) {
    // Keeps the base class handling, then shows the save-failed toast.
    super.a(response);
    ToastUtils.showShort(R.string.str_save_err);
  }

  @Override
  public void b(d_2<File> response) {
    // A media-scan broadcast for the saved file makes it visible to gallery apps.
    Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
    Uri uri = Uri.fromFile(response.a());
    intent.setData(uri);
    activity.sendBroadcast(intent);
    ToastUtils.showShort(R.string.str_save_success);
  }
}
