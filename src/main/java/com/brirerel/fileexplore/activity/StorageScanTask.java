package com.brirerel.fileexplore.activity;

import android.os.Environment;

import org.greenrobot.eventbus.EventBus;

class StorageScanTask implements Runnable {
    final FileSortActivity activity;

    StorageScanTask(FileSortActivity fileSortActivity) {
        activity = fileSortActivity;
    }

    @Override
    public void run() {
        activity.loadFiles(Environment.getExternalStorageDirectory().getPath());
        // The event is posted only after loadFiles returns, so subscribers see the list that was
        // just loaded.
        EventBus.getDefault().post(new FileSortActivity.FilesLoadedEvent());
    }
}
