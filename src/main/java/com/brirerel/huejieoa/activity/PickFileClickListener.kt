/*
 * When clicked, opens the file browser for attachments. If READ_EXTERNAL_STORAGE is already
 * granted, it starts FilesActivity for request 102 right away. If not, it asks for the storage
 * permission group and leaves starting the screen to PermissionGrantListener.
 */
package com.brirerel.huejieoa.activity

import android.Manifest
import android.content.Intent
import android.view.View
import com.blankj.utilcode.util.PermissionUtils
import com.brirerel.fileexplore.activity.FilesActivity
import app.common.util.PermissionHelper

/**
 * activity is public so that PermissionGrantListener can start the picker from it.
 */
class PickFileClickListener(val activity: ApplyActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        if (PermissionUtils.isGranted(Manifest.permission.READ_EXTERNAL_STORAGE)) {
            activity.startActivityForResult(
                Intent(
                    activity,
                    FilesActivity::class.java
                ), 102
            )
        } else {
            // The request names the whole storage group, while the check above tests only
            // READ_EXTERNAL_STORAGE.
            PermissionHelper.requestPermission(
                "查看文件需要存储权限，请同意授权！",
                PermissionGrantListener(this),
                Manifest.permission_group.STORAGE
            )
        }
    }
}
