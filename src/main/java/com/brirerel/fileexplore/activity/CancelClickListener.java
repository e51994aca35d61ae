/*
 * Closes the owning FileSortActivity without setting a result, so its caller receives the default
 * RESULT_CANCELED.
 */
package com.brirerel.fileexplore.activity;

import android.view.View;

/**
 * cancel按钮监听
 */
class CancelClickListener implements View.OnClickListener {
    final FileSortActivity activity;

    CancelClickListener(FileSortActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
