/*
 * Reacts to a permission request: when granted it opens FilesActivity for a result, and when
 * cancelled it does nothing.
 */
package com.brirerel.huejieoa.activity;

import android.content.Intent;

import app.common.util.PermissionHelper;

import com.brirerel.fileexplore.activity.FilesActivity;

class BillApplyFilePermissionListener implements PermissionHelper.PermissionCallback {
    final BillApplyActivity activity;

    BillApplyFilePermissionListener(BillApplyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGranted() {
        // The activity's onActivityResult sees 100 as the request code for this launch.
        this.activity.startActivityForResult(new Intent(this.activity, FilesActivity.class), 100);
    }

    @Override
    public void onCancel() {
    }
}
