/*
 * Permission callback for HandlerWorkActivity: once the permission is granted it calls
 * openFilePicker, and cancelling does nothing.
 */
package com.brirerel.huejieoa.activity;

import app.common.util.PermissionHelper;

class HandlerWorkPermissionListener implements PermissionHelper.PermissionCallback {
  final HandlerWorkActivity activity;

  HandlerWorkPermissionListener(HandlerWorkActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onCancel() {
  }

  @Override
  public void onGranted() {
    this.activity.openFilePicker();
  }
}
