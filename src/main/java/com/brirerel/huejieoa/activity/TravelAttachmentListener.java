/*
 * Callback for TravelExpenseActivity that acts only when attachments finish loading. It splits
 * them by INA_Title into image files and other files, and hands these to the activity as photos
 * and as attachments. Every other callback method has an empty body.
 */
package com.brirerel.huejieoa.activity;

import android.content.Intent;

import com.brirerel.huejieoa.activity.callback.ExpenseCallback;
import com.brirerel.huejieoa.bean.ExpenseOverPark;
import com.brirerel.huejieoa.bean.FuJian;
import com.brirerel.huejieoa.bean.SimpleTitle;

import app.common.util.ImageFileUtil;
import com.lzy.okgo.model.Progress;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

class TravelAttachmentListener implements ExpenseCallback {
    TravelAttachmentListener(TravelExpenseActivity activity) {
        this.activity = activity;
    }

    final TravelExpenseActivity activity;

    @Override
    public void onAttachmentsLoaded(List<FuJian> datas) {
        // A null or empty list skips both activity calls.
        if (datas != null && datas.size() > 0) {
            List<FuJian> manifest = new ArrayList<>();
            List<FuJian> documents = new ArrayList<>();
            for (FuJian data : datas) {
                // Each item goes to exactly one list, decided by ImageFileUtil on its title; order
                // within each list follows the input.
                if (ImageFileUtil.isImageFile(data.INA_Title)) {
                    manifest.add(data);
                } else {
                    documents.add(data);
                }
            }
            // Photos are added before documents, and both calls run even when one of the lists is
            // empty.
            activity.addPhotosFromAttachments(manifest);
            activity.addAttachments(documents);
        }
    }

    @Override
    public void onSaveResult(String result, String dataId) {

    }

    @Override
    public void onFileUploaded(File file, String filePath, String fileName, String fileType) {

    }

    @Override
    public void onExpenseSubmitted(String param, SimpleTitle expense, Intent intent, ExpenseOverPark overPark) {

    }

    @Override
    public void onUploadSuccess(Progress config) {

    }

    @Override
    public void onFailure(Throwable t) {

    }

    @Override
    public void onJsonResult(JSONObject jsonRet) {

    }

    @Override
    public void onError(String error) {

    }
}
