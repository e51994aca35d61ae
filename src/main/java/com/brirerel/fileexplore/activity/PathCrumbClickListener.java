/*
 * Breadcrumb click handler: the clicked view's tag holds its index in pathItems. Entries after
 * that index are dropped, and the last remaining entry's budget becomes currentPath, whose listing
 * is reloaded into the adapter.
 */
package com.brirerel.fileexplore.activity;

import android.view.View;

class PathCrumbClickListener implements View.OnClickListener {
    final FilesActivity activity;

    PathCrumbClickListener(FilesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        int count = this.activity.pathItems.size();
        int index = (int) view.getTag();

        // Remove paths after the clicked index
        for (int i = count - 1; i > index; i--) {
            this.activity.pathItems.remove(i);
        }

        this.activity.updatePathBar();
        this.activity.currentPath = this.activity.pathItems.get(
                this.activity.pathItems.size() - 1).budget;
        this.activity.fileItems.clear();
        this.activity.loadFiles(this.activity.currentPath);
        this.activity.adapter.setData(this.activity.fileItems);
        this.activity.adapter.notifyDataSetChanged();
    }
}
