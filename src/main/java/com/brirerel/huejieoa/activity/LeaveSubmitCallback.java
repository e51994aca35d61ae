/*
 * Handles the leave submission reply. It stores the returned MFL_ID and Data_ID on the activity,
 * then branches. With attachments, it uploads each one on a three-thread pool behind a loading
 * dialog. With none, it goes straight to startWorkSubmit.
 */
package com.brirerel.huejieoa.activity;

import com.blankj.utilcode.util.LogUtils;

import app.model.InfoBean;
import app.ui.dialog.LoadingDialog;
import app.http.JsonUtils;
import app.http.JsonCallback;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONObject;

class LeaveSubmitCallback extends JsonCallback {

    final LeaveActivity activity;

    LeaveSubmitCallback(LeaveActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(JSONObject data) {
        JSONObject list = JsonUtils.getJSONObject(data, "list");
        activity.workflowId = JsonUtils.getString(list, "MFL_ID");
        activity.dataId = JsonUtils.getString(list, "Data_ID");

        if(activity.attachments.size() > 0){
            activity.itemCount = 0;
            ExecutorService pool = Executors.newFixedThreadPool(3);

            LoadingDialog dialog = LoadingDialog.getInstance(activity);
            dialog.setMessage("正在上传附件,请稍后...");

            // The dialog comes from getInstance and may already be showing, so show is called only
            // when it is not.
            if (!dialog.isShowing()){
                dialog.show();
            }

            for(int i = 0; i < activity.attachments.size(); i++){
                InfoBean attachment = activity.attachments.get(i);
                AttachUploadTask task = new AttachUploadTask(this,attachment,dialog);
                pool.execute(task);
            }
            // shutdown lets the queued uploads finish but accepts no new tasks. It returns without
            // waiting, so onSuccess ends before the uploads complete.
            pool.shutdown();
        }else{
            activity.startWorkSubmit();
        }
    }

    @Override
    public void onStart() {
        LogUtils.e("Loading", "LeaveActivity::onBefore");
    }

    @Override
    public void onFinish() {
    }
}
