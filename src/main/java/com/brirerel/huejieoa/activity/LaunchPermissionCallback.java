/*
 * Continues the launch with a version check whether the permission request is granted or
 * cancelled, so a refusal does not stop startup.
 */
package com.brirerel.huejieoa.activity;

import app.common.util.PermissionHelper;

class LaunchPermissionCallback implements PermissionHelper.PermissionCallback {
  final LaunchActivity activity;

  LaunchPermissionCallback(LaunchActivity target) {
    activity = target;
  }

  @Override
  public void onGranted() {
    activity.checkAppVersion();
  }

  @Override
  public void onCancel() {
    activity.checkAppVersion();
  }
}
