package com.brirerel.huejieoa.activity;

import android.os.Message;

import com.brirerel.huejieoa.bean.MyPhoto;

import app.common.util.FileDownloader;

import java.io.File;
import java.util.concurrent.CopyOnWriteArrayList;

class PhotoFileCallback implements FileDownloader.OnPhotoPickedListener {
    final TravelExpenseActivity activity;

    PhotoFileCallback(TravelExpenseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPhotoPicked(File file) {
        // Create new MyPhoto object from the picked file
        MyPhoto photo = new MyPhoto();
        photo.setPath(file.getPath());
        photo.setPicName(file.getName());

        // Initialize photos list if null
        if (this.activity.photos == null) {
            // A copy-on-write list lets other code iterate photos while this callback appends,
            // without a ConcurrentModificationException.
            this.activity.photos = new CopyOnWriteArrayList();
        }

        // Add photo to the list
        this.activity.photos.add(photo);

        // Notify UI to update
        Message message = this.activity.mMainHandler.obtainMessage(259);
        // 259 must match the case the main handler uses for this event.
        message.sendToTarget();
    }
}
