/*
 * Once the permission helper reports a grant, opens the file browser for a result. Cancelling does
 * nothing.
 */
package com.brirerel.huejieoa.fragment;

import android.content.Intent;

import com.brirerel.fileexplore.activity.FilesActivity;

import app.common.util.PermissionHelper;

class FilePermissionCallback implements PermissionHelper.PermissionCallback {
    final FinanceSealApplyFragment fragment;

    FilePermissionCallback(FinanceSealApplyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onGranted() {
        // The chosen result comes back to this fragment's onActivityResult under request code 100,
        // so that handler must check for the same number.
        fragment.startActivityForResult(new Intent(fragment.getActivity(), FilesActivity.class),
                100);
    }

    @Override
    public void onCancel() {

    }
}
