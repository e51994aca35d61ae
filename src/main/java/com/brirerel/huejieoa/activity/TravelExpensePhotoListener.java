/*
 * Turns each picked photo file into a MyPhoto with the file's path and name, appends it to the
 * activity's photo list and posts message 259 to the activity's main handler.
 */
package com.brirerel.huejieoa.activity;

import com.brirerel.huejieoa.bean.MyPhoto;

import app.common.util.FileDownloader;

import java.io.File;
import java.util.concurrent.CopyOnWriteArrayList;

class TravelExpensePhotoListener implements FileDownloader.OnPhotoPickedListener {
    final TravelExpenseActivity activity;

    TravelExpensePhotoListener(TravelExpenseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPhotoPicked(File photo) {
        MyPhoto mPhotos = new MyPhoto();
        mPhotos.setPath(photo.getPath());
        mPhotos.setPicName(photo.getName());
        // The list is created on first use. A CopyOnWriteArrayList lets it be iterated elsewhere
        // while photos are added.
        if (activity.photos == null) {
            activity.photos = new CopyOnWriteArrayList<>();
        }

        activity.photos.add(mPhotos);
        activity.mMainHandler.obtainMessage(259).sendToTarget();
    }
}
