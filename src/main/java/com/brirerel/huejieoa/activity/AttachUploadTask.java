/*
 * Uploads one attachment file for the work flow that the owning callback's activity is building.
 * run builds a multipart request to the server address with the upload action, token, stored
 * SFU_ID and the activity's workflowId. The request carries the file and is handed to an
 * AttachUploadCallback, which shares this task's progress dialog.
 */
package com.brirerel.huejieoa.activity;

import com.brirerel.huejieoa.app.App;

import app.ui.dialog.LoadingDialog;
import app.http.ApiUrls;
import app.common.util.DepartmentUtils;
import app.model.InfoBean;
import http.HttpClient;
import http.builder.HttpRequestBuilder;

import java.io.File;

class AttachUploadTask implements Runnable {
    final InfoBean fileInfo;
    final LoadingDialog progressDialog;
    final LeaveSubmitCallback owner;

    AttachUploadTask(LeaveSubmitCallback owner, InfoBean fileInfo, LoadingDialog progressDialog) {
        this.owner = owner;
        this.fileInfo = fileInfo;
        this.progressDialog = progressDialog;
    }

    @Override
    public void run() {
        HttpRequestBuilder paramsBuilder = HttpClient.newParams();
        paramsBuilder.url(ApiUrls.getServerIp());
        paramsBuilder.addParam("do", "uploadWorkFlowAttach");
        paramsBuilder.addParam("token", DepartmentUtils.getToken());
        paramsBuilder.addParam("SFU_ID", App.sp.getString("SFU_ID"));
        // Read at the moment run executes, so the activity's workflowId must already be set by
        // then.
        paramsBuilder.addParam("MFL_ID", this.owner.activity.workflowId);
        // The file is opened from the path held in fileInfo.budget and sent under the display name
        // fileInfo.name.
        paramsBuilder.addFile("file", fileInfo.name, new File(fileInfo.budget));
        paramsBuilder.build().execute(new AttachUploadCallback(this));
    }
}
