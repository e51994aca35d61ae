/*
 * Handles edit and delete actions from the local file list, which the activity keeps in files and
 * shows through fileAdapter.
 */
package com.brirerel.huejieoa.activity;

import android.view.View;

import com.brirerel.huejieoa.adapter.LocalFileAdapter;
import com.brirerel.huejieoa.bean.LocalFiles;

import java.io.File;

class LocalFilesItemListener implements LocalFileAdapter.OnItemActionListener {
    final LocalFilesActivity activity;

    LocalFilesItemListener(LocalFilesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onEdit(int position) {
        // Editing opens the file at the row's stored path through the activity's openFile.
        this.activity.openFile(new File(((LocalFiles)this.activity.files.get(position)).filePath));
    }

    @Override
    public void onDelete(int position) {
        File file = new File(((LocalFiles)this.activity.files.get(position)).filePath);
        // The row is removed only if the file existed and was deleted; a missing file or a failed
        // delete leaves the list untouched.
        if (file.exists() && file.delete()) {
            this.activity.files.remove(position);
            this.activity.fileAdapter.notifyItemRemoved(position);
            // Rebinding from 0 to the new size lets rows after the removed one pick up their
            // shifted positions, e.g. deleting index 1 of 3 rebinds the two remaining rows.
            this.activity.fileAdapter.notifyItemRangeChanged(0, this.activity.files.size());
            // The empty layout appears once the last file is gone.
            this.activity.empty_layout.setVisibility(this.activity.files.size() > 0 ? View.GONE : View.VISIBLE);
        }

    }
}
