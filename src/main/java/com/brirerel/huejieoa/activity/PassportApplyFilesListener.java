/*
 * After the permission is granted, opens FilesActivity from PassportApplyActivity with request
 * code 100, which its activity result will carry. Cancelling does nothing.
 */
package com.brirerel.huejieoa.activity;

import android.content.Intent;

import app.common.util.PermissionHelper;

import com.brirerel.fileexplore.activity.FilesActivity;

class PassportApplyFilesListener implements PermissionHelper.PermissionCallback {
  final PassportApplyActivity activity;

  PassportApplyFilesListener(PassportApplyActivity activity) {
    this.activity = activity;
  }
  
  @Override
  public void onCancel() {}
  
  @Override
  public void onGranted() {
    this.activity.startActivityForResult(new Intent(this.activity, FilesActivity.class), 100);
  }
}
