/*
 * Permission callback for TravelExpenseActivity: once permission is granted, it opens
 * FilesActivity for a result under request code 100. A cancelled request does nothing.
 */
package com.brirerel.huejieoa.activity;

import android.content.Intent;

import app.common.util.PermissionHelper;

import com.brirerel.fileexplore.activity.FilesActivity;

class FilePermissionListener implements PermissionHelper.PermissionCallback {
    final TravelExpenseActivity activity;

    FilePermissionListener(TravelExpenseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGranted() {
        Intent jumpIntent = new Intent(activity, FilesActivity.class);
        activity.startActivityForResult(jumpIntent, 100);
    }

    @Override
    public void onCancel() {

    }
}
