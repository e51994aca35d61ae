/*
 * When PermissionHelper grants the permission, this starts FilesActivity from JieKuanSqActivity
 * for a result, with request code 103. A refusal does nothing and opens no file browser.
 */
package com.brirerel.huejieoa.activity;

import android.content.Intent;

import app.common.util.PermissionHelper;

import com.brirerel.fileexplore.activity.FilesActivity;

class JieKuanSqStorageCallback implements PermissionHelper.PermissionCallback {
  final com.brirerel.huejieoa.activity.JieKuanSqActivity activity;

  JieKuanSqStorageCallback(com.brirerel.huejieoa.activity.JieKuanSqActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onGranted() {
    JieKuanSqActivity jieKuanSqActivity = this.activity;
    jieKuanSqActivity.startActivityForResult(new Intent(jieKuanSqActivity, FilesActivity.class), 103);
  }

  @Override
  public void onCancel() {
  }
}
