/*
 * Runnable that shows a short download-failed toast from a string resource; FileDownloadCallback2
 * posts it to the UI thread when a download yields no file.
 */
package com.brirerel.huejieoa.activity;

import com.blankj.utilcode.util.ToastUtils;
import com.brirerel.huejieoa.R;

class DownloadFailedToastRunnable2 implements Runnable {
    final FileDownloadCallback2 owner;

    DownloadFailedToastRunnable2(FileDownloadCallback2 owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        ToastUtils.showShort(R.string.str_download_failed_file_not_exist);
    }
}
