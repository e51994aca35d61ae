/*
 * Resumes an update on EwmActivity once the storage permission prompt is answered. Granting
 * downloads the given version through the activity's updater, and cancelling does nothing.
 */
package com.brirerel.huejieoa.activity;

import com.brirerel.huejieoa.bean.Version;

import app.common.util.PermissionHelper;

class UpdatePermissionCallback implements PermissionHelper.PermissionCallback {

    final EwmActivity activity;
    final Version version;

    UpdatePermissionCallback(EwmActivity activity, Version version) {
        this.activity = activity;
        this.version = version;
    }

    @Override
    public void onGranted() {
        // Relies on activity.updater being set before this runs, as QrCodeLongClickListener does
        // when it starts the version check.
        activity.updater.downloadUpdate(version,activity);
    }

    @Override
    public void onCancel() {}
}
