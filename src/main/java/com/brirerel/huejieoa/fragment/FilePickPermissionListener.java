/*
 * Once the permission request succeeds, this opens FilesActivity for a result from
 * TechnicalResultsSealFragment, and cancelling does nothing.
 */
package com.brirerel.huejieoa.fragment;

import android.content.Intent;

import app.common.util.PermissionHelper;

import com.brirerel.fileexplore.activity.FilesActivity;

class FilePickPermissionListener implements PermissionHelper.PermissionCallback {
	final TechnicalResultsSealFragment fragment;

	FilePickPermissionListener(TechnicalResultsSealFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onGranted() {
		// Request code 100 is what the fragment's onActivityResult receives back with
		// FilesActivity's result.
		fragment.startActivityForResult(new Intent(fragment.getActivity(),
				FilesActivity.class), 100);
	}

	@Override
	public void onCancel() {

	}
}
