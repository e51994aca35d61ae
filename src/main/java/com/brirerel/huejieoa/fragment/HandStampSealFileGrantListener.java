/*
 * Permission callback: once granted, it starts FilesActivity from the fragment with request code
 * 100, so the result comes back to that fragment; cancelling does nothing.
 */
package com.brirerel.huejieoa.fragment;

import android.content.Intent;

import com.brirerel.fileexplore.activity.FilesActivity;

import app.common.util.PermissionHelper;

class HandStampSealFileGrantListener implements PermissionHelper.PermissionCallback {
  final HandStampSealFragment fragment;

  HandStampSealFileGrantListener(HandStampSealFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onGranted() {
    fragment.startActivityForResult(new Intent(fragment.getActivity(), FilesActivity.class), 100);
  }

  @Override
  public void onCancel() {

  }
}
