/*
 * Handles the two buttons of an UploadDialog for one travel-expense attachment. The open action
 * posts a getFlowAttachDetail request naming the attachment title and the expense id. It passes
 * these fields to FileDownloadCallback so that callback can update the same dialog and finish the
 * file in dir.
 */
package com.brirerel.huejieoa.activity;

import com.brirerel.huejieoa.bean.FuJian;
import com.brirerel.huejieoa.bean.TravelExpenseBean;

import app.http.ApiUrls;
import app.http.RequestHelper;
import app.http.RequestParams;
import app.ui.dialog.UploadDialog;

import java.io.File;

final class TravelExpenseDownloadPermission implements UploadDialog.UploadCallback {
  final UploadDialog dialog;

  final  TravelExpenseActivity activity;

  final  FuJian attachment;

  final  TravelExpenseBean bean;

  final  File dir;

  final  File target;

  TravelExpenseDownloadPermission(UploadDialog uploadDialog,  TravelExpenseActivity expenseActivity,  FuJian fuJian,  TravelExpenseBean expenseBean,  File downloadDir,  File targetFile) {
    dialog = uploadDialog;
    activity = expenseActivity;
    attachment = fuJian;
    bean = expenseBean;
    dir = downloadDir;
    target = targetFile;
  }

  @Override
  public void onOpen() {
    // Disabled first so that a second tap cannot start a parallel download of the same file.
    dialog.setOpenEnabled(false);
    String url = ApiUrls.getServerIp();
    RequestParams params = new RequestParams();
    params.addParam("do", "getFlowAttachDetail");
    params.addParam("MFA_Title", attachment.INA_Title);
    params.addParam("MFL_ID", bean.getId());
    // The file is written as the title plus ".tem" and is renamed to the title only once the
    // download succeeds.
    RequestHelper.post(activity, url, params, new FileDownloadCallback(this, dir.getPath(), attachment.INA_Title + ".tem"));
  }

  @Override
  public void onConfirm() {
    dialog.dismiss();
  }
}
