/*
 * When PermissionHelper reports the permission granted, this opens FilesActivity from
 * CommentPayActivity for a result, with request code 102. A refusal (onCancel) leaves the screen
 * unchanged.
 */
package com.brirerel.huejieoa.activity;

import android.content.Intent;

import app.common.util.PermissionHelper;

import com.brirerel.fileexplore.activity.FilesActivity;

class CommentPayPermissionCallback implements PermissionHelper.PermissionCallback {
    CommentPayPermissionCallback(CommentPayActivity activity) {
        this.activity = activity;
    }

    final CommentPayActivity activity;

    @Override
    public void onGranted() {
        activity.startActivityForResult(new Intent(activity, FilesActivity.class), 102);
    }

    @Override
    public void onCancel() {

    }
}
