/*
 * Uploads one photo as a workflow attachment: run builds a request to the server URL with the
 * upload action, the token, the stored SFU_ID and the given MFL_ID, attaches the photo file, and
 * passes the result to LeaveUploadCallback, which receives this runnable.
 */
package com.brirerel.huejieoa.activity;

import com.brirerel.huejieoa.app.App;
import com.brirerel.huejieoa.bean.MyPhoto;

import app.http.ApiUrls;
import app.common.util.DepartmentUtils;
import http.HttpClient;
import http.builder.HttpRequestBuilder;

import java.io.File;
import java.util.List;

class UploadAttachRunnable implements Runnable {
  final TravelExpenseActivity activity;

  final String mflId;

  final MyPhoto photo;

  final List attachList;

  UploadAttachRunnable(TravelExpenseActivity activity, String mflId, MyPhoto photo, List attachList) {
    this.activity = activity;
    this.mflId = mflId;
    this.photo = photo;
    this.attachList = attachList;
  }

  @Override
  public void run() {
    HttpRequestBuilder params = HttpClient.newParams();
    params.url(ApiUrls.getServerIp());
    params.addParams("do", "uploadWorkFlowAttach");
    params.addParams("token", DepartmentUtils.getToken());
    params.addParams("SFU_ID", App.sp.getString("SFU_ID"));
    params.addParams("MFL_ID", mflId);
    // The file is read from the photo's stored path and sent under the name returned by
    // getPicName.
    params.addFile("file", photo.getPicName(), new File(photo.getPath()));
    params.build().execute(new LeaveUploadCallback(this));
  }
}
