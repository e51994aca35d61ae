package com.brirerel.huejieoa.activity.presenter;

import android.app.Activity;
import android.text.TextUtils;

import app.common.util.DepartmentUtils;
import app.http.ApiUrls;
import app.model.InfoBean;
import app.ui.dialog.UploadLoadingDialog;
import com.brirerel.huejieoa.activity.callback.MessageCallback;
import com.brirerel.huejieoa.app.App;
import com.brirerel.huejieoa.bean.ApplyRespose;
import com.brirerel.huejieoa.http.model.MyResponse;
import com.lzy.okgo.OkGo;

import java.io.File;
import java.util.ArrayList;

public class AttachmentService implements CostApi {

    private Activity activity;
    int uploadedCount = 0;

    public AttachmentService(Activity activity) {
        this.activity = activity;
    }

    /**
     * Upload a batch of attachments, one request per file.
     *
     * @param attachments attachment list to upload
     * @param mflId       the MFL_ID the files are linked to
     * @param code        passed to the callback once every file has been uploaded
     * @param callback    result callback
     */
    public <C> void uploadAttachments(ArrayList<InfoBean> attachments, String mflId, String code, MessageCallback callback) {
        if (TextUtils.isEmpty(mflId)) {
            callback.onError("MFL_ID is null");
            return;
        }
        uploadedCount = 0;
        for (int i = 0; i < attachments.size(); i++) {
            String budget = attachments.get(i).getBudget();
            OkGo.<MyResponse<ApplyRespose>>post(ApiUrls.getServerIp())
                    .tag(activity)
                    .params("do", "uploadWorkFlowAttach")
                    .params("token", DepartmentUtils.getToken())
                    .params("SFU_ID", App.sp.getString("SFU_ID"))
                    .params("MFL_ID", mflId)
                    .params("file", new File(budget))
                    .execute(new AttachmentUploadCallback(this,
                            UploadLoadingDialog.getInstance(activity), attachments, callback, code));
        }
    }
}
