/*
 * Handles the answer to a permission request for LeaveActivity. When granted, it opens
 * FilesActivity for a result with request code 100, which the activity's result handling has to
 * match; a cancel does nothing.
 */
package com.brirerel.huejieoa.activity;

import android.content.Intent;

import app.common.util.PermissionHelper;

import com.brirerel.fileexplore.activity.FilesActivity;

class LeaveFilesGrantListener implements PermissionHelper.PermissionCallback {
    final LeaveActivity activity;

    LeaveFilesGrantListener(LeaveActivity activity) {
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
