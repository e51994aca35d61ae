/*
 * When run, shows a short toast from the download-failed, file-not-exist string resource; the
 * owner callback plays no part in run.
 */
package com.brirerel.huejieoa.activity;

import com.blankj.utilcode.util.ToastUtils;
import com.brirerel.huejieoa.R;

class DownloadFailedToastRunnable implements Runnable {
    final FileDownloadCallback2 owner;

    DownloadFailedToastRunnable(FileDownloadCallback2 owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        ToastUtils.showShort(R.string.str_download_failed_file_not_exist);
    }
}
