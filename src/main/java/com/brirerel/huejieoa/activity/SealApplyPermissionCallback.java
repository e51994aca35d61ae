package com.brirerel.huejieoa.activity;

import android.content.Intent;

import app.common.util.PermissionHelper;

import com.brirerel.fileexplore.activity.FilesActivity;

/**
 * Once storage permission is granted, opens the file picker with request code 100, which
 * onActivityResult matches. Cancelling does nothing.
 */
class SealApplyPermissionCallback implements PermissionHelper.PermissionCallback {
    final SealApplyUseActivity activity;

    SealApplyPermissionCallback(SealApplyUseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGranted() {
        activity.startActivityForResult(new Intent(activity, FilesActivity.class), 100);
    }

    @Override
    public void onCancel() {

    }
}
