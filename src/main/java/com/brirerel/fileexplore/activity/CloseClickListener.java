/*
 * Click handler that finishes the owning FilesActivity, closing the browser without setting a
 * result.
 */
package com.brirerel.fileexplore.activity;

import android.view.View;

class CloseClickListener implements View.OnClickListener {
    final FilesActivity activity;

    CloseClickListener(FilesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.finish();
    }
}
