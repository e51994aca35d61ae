/*
 * Receives the results of expense work: upload progress, uploaded files, a submitted expense, a
 * save result, attachment lists and raw JSON. Failures come either as a Throwable through
 * onFailure or as text through the inherited onError.
 */
package com.brirerel.huejieoa.activity.callback;

import android.content.Intent;

import com.brirerel.huejieoa.bean.ExpenseOverPark;
import com.brirerel.huejieoa.bean.FuJian;
import com.brirerel.huejieoa.bean.SimpleTitle;

import java.io.File;
import java.util.List;

import org.json.JSONObject;

import com.lzy.okgo.model.Progress;

public interface ExpenseCallback extends BaseCallback{

    void onFailure(Throwable t);

    /**
     * Progress is the OkGo request progress model.
     */
    void onUploadSuccess(Progress displayInfo);

    void onFileUploaded(File file, String type, String path, String str);

    void onExpenseSubmitted(String msg, SimpleTitle date, Intent intent, ExpenseOverPark info);

    void onSaveResult(String msg, String result);

    void onAttachmentsLoaded(List<FuJian> attachments);

    void onJsonResult(JSONObject jsonObject);


}
