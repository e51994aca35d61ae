/*
 * Result handler for a permission request made from NoticeDetailItemClickListener. Once the
 * permission is granted, it asks the owner to open the file for the stored requestCode, and a
 * cancel does nothing.
 */
package com.brirerel.huejieoa.activity;

import app.common.util.PermissionHelper;

class PermissionGrantListener2 implements PermissionHelper.PermissionCallback {
    final NoticeDetailItemClickListener owner;
    final int requestCode;

    PermissionGrantListener2(NoticeDetailItemClickListener owner, int requestCode) {
        this.owner = owner;
        this.requestCode = requestCode;
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onGranted() {
        owner.openFile(requestCode);
    }
}
