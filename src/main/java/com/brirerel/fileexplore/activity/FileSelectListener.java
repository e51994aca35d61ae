/*
 * Toggles the enabled flag of a clicked row, mirrors the new state in the host activity's
 * selectedFiles map under the key budget + "/" + name, and redraws the list.
 */
package com.brirerel.fileexplore.activity;

import app.ui.listener.FileAdapter;

/**
 * 文件复选框监听
 */
class FileSelectListener implements FileAdapter.OnFileCheckListener {
    final FileListFragment fragment;

    FileSelectListener(FileListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCheckClick(int position) {
        fragment.selectedIndex = position;
        boolean isChecked = fragment.fileList.get(position).enabled;
        fragment.fileList.get(position).enabled = !isChecked;
        String path = fragment.fileList.get(position).budget + "/" + fragment.fileList.get(position).name;

        // isChecked holds the state before the toggle, so an item that was enabled is removed and
        // a newly enabled one is added under the same key.
        if (isChecked) {

            fragment.activity.selectedFiles.remove(path);
        } else {

            fragment.activity.selectedFiles.put(path, fragment.fileList.get(position));

        }
        fragment.adapter.setFiles(fragment.fileList);
        fragment.adapter.notifyDataSetChanged();
    }
    /**
     * Row clicks are ignored, so selection changes only through the checkbox.
     */
    @Override
    public void onItemClick(int position) {
    }
}
