/*
 * Returns every value of the activity's selectedFiles map to the caller as the "files" extra with
 * RESULT_OK, then closes the activity.
 */
package com.brirerel.fileexplore.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import app.model.InfoBean;

import java.util.ArrayList;

/**
 * 确认按钮监听
 */
class ConfirmClickListener implements View.OnClickListener {
    final FileSortActivity activity;

    ConfirmClickListener(FileSortActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The values are copied into an ArrayList so they can be passed as a Serializable extra;
        // an empty selection still returns RESULT_OK with an empty list.
        ArrayList<InfoBean> fileInfos = new ArrayList<InfoBean>();
        fileInfos.addAll(activity.selectedFiles.values());

        Intent intent = new Intent();
        intent.putExtra("files", fileInfos);

        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }
}
