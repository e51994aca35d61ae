package com.brirerel.huejieoa.fragment;

import com.brirerel.huejieoa.bean.Version;

import app.common.util.PermissionHelper;

/**
 * Permission callback that holds the Version to fetch; once permission is granted, the fragment's
 * updater downloads that version, with the fragment as the second argument. Cancelling does
 * nothing.
 */
class MineVersionGrantListener implements PermissionHelper.PermissionCallback {
  final MineFragment fragment;

  final Version version;

  MineVersionGrantListener(MineFragment fragment, Version version) {
    this.fragment = fragment;
    this.version = version;
  }

  @Override
  public void onGranted() {
    fragment.updater.downloadUpdate(version, fragment);
  }

  @Override
  public void onCancel() {

  }
}
