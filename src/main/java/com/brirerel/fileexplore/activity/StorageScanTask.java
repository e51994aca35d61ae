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
        // The event is posted only after loadFiles returns and names the activity whose lists
        // were just loaded.
        EventBus.getDefault().post(new FileSortActivity.FilesLoadedEvent(activity));
    }
}
