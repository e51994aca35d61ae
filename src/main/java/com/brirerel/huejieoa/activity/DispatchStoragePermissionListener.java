/*
 * Opens the file picker for Dispatchctivity once permission is granted; a refusal leaves the
 * screen as it is.
 */
package com.brirerel.huejieoa.activity;

import android.content.Intent;

import com.brirerel.fileexplore.activity.FilesActivity;

import app.common.util.PermissionHelper;

/**
 * 调度权限申请结果监听
 */
class DispatchStoragePermissionListener implements PermissionHelper.PermissionCallback {
    private final Dispatchctivity activity;

    DispatchStoragePermissionListener(Dispatchctivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel() {

    }

    @Override
    public void onGranted() {
        // The picked file comes back to the activity's onActivityResult under request code 100, so
        // that code must check the same number.
        activity.startActivityForResult(new Intent(activity, FilesActivity.class), 100);
    }


}
