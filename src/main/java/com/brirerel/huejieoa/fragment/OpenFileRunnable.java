/*
 * Hides the progress bar of the callback's fragment and shows the file in the callback's fileView;
 * because it changes views, it must run on the main thread.
 */
package com.brirerel.huejieoa.fragment;

import android.view.View;

import java.io.File;

/**
 * 隐藏加载视图并显示文件
 */
class OpenFileRunnable implements Runnable {

    final DocDownloadCallback callback;
    final File file;

    OpenFileRunnable(DocDownloadCallback callback, File file) {
        this.callback = callback;
        this.file = file;
    }

    @Override
    public void run() {
        callback.fragment.progressBar.setVisibility(View.GONE);
        callback.fileView.displayFile(file);
    }

}
