/*
 * Handles two adapter events on the file list. A click descends into the clicked entry: its budget
 * field becomes currentPath, the entry is pushed onto pathItems as a breadcrumb, and the listing
 * is reloaded. A check flips the entry's enabled flag, which ConfirmSelectionClickListener reads,
 * and records the position in pathScroll.
 */
package com.brirerel.fileexplore.activity;

import app.ui.listener.FileAdapter;
import app.model.InfoBean;

class FileItemListener implements FileAdapter.OnFileCheckListener {
    final FilesActivity activity;

    FileItemListener(FilesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFileClick(int position) {
        String path = ((InfoBean) this.activity.fileItems.get(position)).budget;
        this.activity.currentPath = path;
        this.activity.pathItems.add(this.activity.fileItems.get(position));
        this.activity.updatePathBar();
        this.activity.fileItems.clear();
        this.activity.loadFiles(path);
        this.activity.adapter.setData(this.activity.fileItems);
        this.activity.adapter.notifyDataSetChanged();
    }

    @Override
    public void onFileCheck(int position) {
        this.activity.pathScroll = position;
        boolean checked = ((InfoBean) this.activity.fileItems.get(position)).enabled;
        ((InfoBean) this.activity.fileItems.get(position)).enabled = !checked;
        this.activity.adapter.setData(this.activity.fileItems);
        this.activity.adapter.notifyDataSetChanged();
    }
}
