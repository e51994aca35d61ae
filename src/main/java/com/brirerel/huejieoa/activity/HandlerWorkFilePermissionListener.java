package com.brirerel.huejieoa.activity;

import app.common.util.PermissionHelper;

/**
 * Holds the attachment title until permission is granted, then opens it. onCancel does nothing.
 */
class HandlerWorkFilePermissionListener implements PermissionHelper.PermissionCallback {
  final HandlerWorkActivity activity;

  final String path;

  HandlerWorkFilePermissionListener(HandlerWorkActivity activity, String path) {
    this.activity = activity;
    this.path = path;
  }

  @Override
  public void onCancel() {
  }

  @Override
  public void onGranted() {
    activity.openAttachment(path);
  }
}
