/*
 * Uploads one workflow attachment to the server in a request carrying do=uploadWorkFlowAttach, the
 * login token, the stored SFU_ID, the flow id and the file itself. The task passes itself to
 * LeaveBatchCallback, which gives that callback access to the package-visible activity, flowId,
 * attachments and extraFiles fields. run executes on whatever thread calls it.
 */
package com.brirerel.huejieoa.activity;

import com.brirerel.huejieoa.app.App;
import com.brirerel.huejieoa.bean.FuJian;

import http.HttpClient;
import http.builder.HttpRequestBuilder;
import app.http.ApiUrls;
import app.common.util.DepartmentUtils;

import java.io.File;
import java.util.List;

class TravelExpenseUploadTask implements Runnable {

    final TravelExpenseActivity activity;
    final String flowId;
    private final FuJian attachment;
    final List attachments;
    final List extraFiles;

    TravelExpenseUploadTask(TravelExpenseActivity activity, String flowId, FuJian attachment, List attachments, List extraFiles) {
        this.activity = activity;
        this.flowId = flowId;
        this.attachment = attachment;
        this.attachments = attachments;
        this.extraFiles = extraFiles;
    }

    @Override
    public void run() {
        HttpRequestBuilder requestBuilder = HttpClient.newParams();
        requestBuilder.url(ApiUrls.getServerIp());
        requestBuilder.addParam("do", "uploadWorkFlowAttach");
        requestBuilder.addParam("token", DepartmentUtils.getToken());
        requestBuilder.addParam("SFU_ID", App.sp.getString("SFU_ID"));
        requestBuilder.addParam("MFL_ID", flowId);
        // The part is named file, its file name is INA_Title, and its content is read from
        // INA_PathName.
        requestBuilder.addFile("file", attachment.INA_Title,
                new File(attachment.INA_PathName));
        requestBuilder.build().execute(new LeaveBatchCallback(this));
    }
}
