/*
 * After the permission is granted, starts FilesActivity from YongCheSqActivity with request code
 * 102, which its activity result will carry. Cancelling does nothing.
 */
package com.brirerel.huejieoa.activity;

import android.content.Intent;

import app.common.util.PermissionHelper;

import com.brirerel.fileexplore.activity.FilesActivity;

class YongCheSqPermissionListener implements PermissionHelper.PermissionCallback {
  final YongCheSqActivity activity;

  YongCheSqPermissionListener(YongCheSqActivity activity) {
    this.activity = activity;
  }
  
  @Override
  public void onCancel() {}
  
  @Override
  public void onGranted() {
    this.activity.startActivityForResult(new Intent(this.activity, FilesActivity.class), 102);
  }
}
