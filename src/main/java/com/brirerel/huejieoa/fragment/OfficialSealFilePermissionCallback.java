/*
 * Reacts to the outcome of a permission request made by OfficialSealFragment: a grant starts
 * FilesActivity for a result from that fragment, so the pick is delivered to its onActivityResult,
 * and a cancel leaves the screen unchanged.
 */
package com.brirerel.huejieoa.fragment;

import android.content.Intent;

import app.common.util.PermissionHelper;

import com.brirerel.fileexplore.activity.FilesActivity;

class OfficialSealFilePermissionCallback implements PermissionHelper.PermissionCallback {
    final OfficialSealFragment officialSealFragment;

    OfficialSealFilePermissionCallback(OfficialSealFragment fragment) {
        this.officialSealFragment = fragment;
    }

    @Override
    public void onGranted() {
        // Request code 100 tags the file picker's result; a cancelled permission opens nothing.
        officialSealFragment.startActivityForResult(new Intent(officialSealFragment.getActivity(), FilesActivity.class), 100);
    }

    @Override
    public void onCancel() {
    }
}
