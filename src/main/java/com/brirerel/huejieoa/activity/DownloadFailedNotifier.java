/*
 * Runnable holding a FileDownloadCallback. When run, it shows the
 * str_download_failed_file_not_exist string as a short toast.
 */
package com.brirerel.huejieoa.activity;

import com.blankj.utilcode.util.ToastUtils;
import com.brirerel.huejieoa.R;

class DownloadFailedNotifier implements Runnable {
    final FileDownloadCallback handler;

    DownloadFailedNotifier(FileDownloadCallback handler) {
        this.handler = handler;
    }

    @Override
    public void run() {
        ToastUtils.showShort(R.string.str_download_failed_file_not_exist);
    }
}
