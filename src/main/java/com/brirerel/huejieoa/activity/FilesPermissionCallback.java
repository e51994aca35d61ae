/*
 * Permission callback for NewsApprovalApplyActivity: when granted it opens FilesActivity for a
 * result, and cancelling does nothing.
 */
package com.brirerel.huejieoa.activity;

import android.content.Intent;

import com.brirerel.fileexplore.activity.FilesActivity;
import app.common.util.PermissionHelper;

class FilesPermissionCallback implements PermissionHelper.PermissionCallback {
  final NewsApprovalApplyActivity activity;

  FilesPermissionCallback(NewsApprovalApplyActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onGranted() {
    Intent intent = new Intent(activity, FilesActivity.class);
    // The picked files come back to the activity's onActivityResult under request code 100.
    activity.startActivityForResult(intent, 100);
  }

  @Override
  public void onCancel() {
  }
}
