/*
 * After the requested permission is granted, opens the file browser for a result under request
 * code 103, which the activity's onActivityResult must match; a cancelled request does nothing.
 */
package com.brirerel.huejieoa.activity;

import android.content.Intent;

import app.common.util.PermissionHelper;

import com.brirerel.fileexplore.activity.FilesActivity;

class PublishNoticeFilePermission implements PermissionHelper.PermissionCallback {
    final PublishNoticeActivity activity;

    PublishNoticeFilePermission(PublishNoticeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGranted() {
        activity.startActivityForResult(new Intent(activity, FilesActivity.class), 103);
    }

    @Override
    public void onCancel() {}
}
