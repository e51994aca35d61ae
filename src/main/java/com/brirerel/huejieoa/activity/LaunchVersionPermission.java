/*
 * Permission callback for an update: once permission is granted, it starts downloading the given
 * Version through the activity's versionPresenter and passes the activity along; a cancelled
 * request does nothing.
 */
package com.brirerel.huejieoa.activity;

import app.common.util.PermissionHelper;

import com.brirerel.huejieoa.bean.Version;

class LaunchVersionPermission implements PermissionHelper.PermissionCallback {
    final LaunchActivity activity;
    final Version version;

    LaunchVersionPermission(LaunchActivity activity, Version version) {
        this.activity = activity;
        this.version = version;
    }

    @Override
    public void onGranted() {
        activity.versionPresenter.downloadUpdate(version, activity);
    }

    @Override
    public void onCancel() {}
}
