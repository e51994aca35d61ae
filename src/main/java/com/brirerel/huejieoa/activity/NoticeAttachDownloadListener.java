package com.brirerel.huejieoa.activity;

import com.brirerel.huejieoa.bean.FuJian;

import app.http.ApiUrls;
import app.http.RequestHelper;
import app.http.RequestParams;
import app.ui.dialog.UploadDialog;

import java.io.File;

/**
 * Starts a notice attachment download from the upload dialog and keeps the state that
 * FileDownloadCallback2 reads: file is the download directory, tempFile the final file.
 */
final class NoticeAttachDownloadListener implements UploadDialog.UploadCallback {
  final UploadDialog dialog;

  final NoticeDetailActivity activity;

  final FuJian fuJian;

  final File file;

  final File tempFile;

  NoticeAttachDownloadListener(UploadDialog dialog, NoticeDetailActivity activity, FuJian fuJian,
      File downloadDir, File targetFile) {
    this.dialog = dialog;
    this.activity = activity;
    this.fuJian = fuJian;
    this.file = downloadDir;
    this.tempFile = targetFile;
  }

  @Override
  public void onOpen() {
    // The open button is disabled first, so a second tap cannot start another download.
    dialog.setOpenEnabled(false);
    String url = ApiUrls.getServerIp();
    RequestParams params = new RequestParams();
    params.addParam("do", "getNoticeAttach");
    params.addParam("INA_ID", fuJian.INA_ID);
    params.addParam("INA_Title", fuJian.INA_Title);
    // Saved as title plus ".tem" in the directory; FileDownloadCallback2 renames it on success.
    RequestHelper.post(activity, url, params,
        new FileDownloadCallback2(this, file.getPath(), fuJian.INA_Title + ".tem"));
  }

  @Override
  public void onConfirm() {
    dialog.dismiss();
  }
}
