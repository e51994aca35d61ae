/*
 * Parses the getNoticeDetail reply into a NoticeDetail with Gson, writes its fields into
 * NoticeDetailActivity's views and attachment list, then passes any picture path to loadNoticePic.
 */
package com.brirerel.huejieoa.activity;

import android.text.TextUtils;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.brirerel.huejieoa.bean.NoticeDetail;

import app.http.JsonCallback;
import app.http.JsonUtils;

import org.json.JSONObject;

/**
 * Fills the notice header (title, author, department, date) and the attachment list from the
 * getNoticeDetail reply, and loads the notice picture when the reply names one.
 */
class NoticeDetailResponseCallback extends JsonCallback {
  final NoticeDetailActivity activity;

  NoticeDetailResponseCallback(NoticeDetailActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onStart() {
    LogUtils.e("Loading", "NoticeDetailActivity::onBefore");
  }

  @Override
  public void onFinish() {
  }

  @Override
  public void onSuccess(JSONObject result) {
    NoticeDetail detail = GsonUtils.fromJson(result.toString(), NoticeDetail.class);
    // When parsing yields null, the views and attachments keep whatever they showed before.
    if (detail == null) {
      return;
    }
    activity.tv_notice_title.setText(detail.INN_Title);
    activity.tv_zgr.setText(detail.SFU_Name);
    activity.tv_fbbm.setText(detail.SFD_Name);
    activity.tv_date.setText(detail.INN_Date);
    // Cleared first, so a reload replaces the attachments instead of doubling them; a null fList
    // leaves the list empty.
    activity.attachments.clear();
    if (detail.fList != null) {
      activity.attachments.addAll(detail.fList);
    }
    activity.attachmentAdapter.notifyDataSetChanged();
    // The picture path is read from the raw reply, not from the parsed bean.
    String picPath = JsonUtils.getString(result, "INP_FilePath");
    if (!TextUtils.isEmpty(picPath)) {
      activity.picPath = picPath;
      activity.loadNoticePic();
    }
  }
}
