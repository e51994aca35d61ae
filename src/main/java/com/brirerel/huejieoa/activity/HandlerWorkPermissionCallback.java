package com.brirerel.huejieoa.activity;

import app.common.util.PermissionHelper;

/**
 * Holds the path until permission is granted. onCancel does nothing, so the write is skipped.
 */
class HandlerWorkPermissionCallback implements PermissionHelper.PermissionCallback {
  final HandlerWorkActivity activity;

  final String path;

  HandlerWorkPermissionCallback(HandlerWorkActivity activity, String path) {
    this.activity = activity;
    this.path = path;
  }

  @Override
  public void onCancel() {
  }

  @Override
  public void onGranted() {
    activity.doWriteSDCardPermission(path);
  }
}
