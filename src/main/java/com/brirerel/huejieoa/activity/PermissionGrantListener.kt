/*
 * After storage permission is granted, opens FilesActivity from the picker listener's activity
 * with request code 102, which ApplyActivity handles; cancelling does nothing.
 */
package com.brirerel.huejieoa.activity

import android.content.Intent
import com.brirerel.fileexplore.activity.FilesActivity
import app.common.util.PermissionHelper

class PermissionGrantListener(private val pickListener: PickFileClickListener): PermissionHelper.PermissionCallback {
    override fun onGranted() {
        pickListener.activity.startActivityForResult(
            Intent(pickListener.activity, FilesActivity::class.java),
            102
        )
    }

    override fun onCancel() {

    }
}
