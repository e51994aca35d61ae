/*
 * Click handler that jumps to the external storage root: it sets currentPath, reloads fileItems
 * through loadFiles, hands the list to the adapter and redraws an emptied path bar.
 */
package com.brirerel.fileexplore.activity;

import android.os.Environment;
import android.view.View;

class ExternalStorageClickListener implements View.OnClickListener {
    final FilesActivity activity;

    ExternalStorageClickListener(FilesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.currentPath = Environment.getExternalStorageDirectory().getPath();
        this.activity.fileItems.clear();
        this.activity.loadFiles(this.activity.currentPath);
        this.activity.adapter.setData(this.activity.fileItems);
        this.activity.adapter.notifyDataSetChanged();
        // pathItems is emptied so the breadcrumb bar restarts from the storage root.
        this.activity.pathItems.clear();
        this.activity.updatePathBar();
    }
}
