package com.brirerel.huejieoa.activity;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.brirerel.huejieoa.R;

import app.http.JsonCallback;
import app.http.JsonUtils;

import org.json.JSONObject;

class PublishNoticeCallback extends JsonCallback {
  final PublishNoticeActivity activity;

  PublishNoticeCallback(PublishNoticeActivity target) {
    activity = target;
  }

  /**
   * isEditable is true only when there are no photos. isSubmitting is true only when there are no
   * attachments.
   */
  @Override
  public void onSuccess(JSONObject response) {
    activity.noticeId = JsonUtils.getString(response, "INN_ID");
    activity.isEditable = (activity.photos.size()) == 0;
    activity.isSubmitting = (activity.attachments.size()) == 0;
    // Attachments are uploaded one by one, starting from attachIndex, the photos with the last.
    // Without files or photos, publishing is finished here.
    if( activity.attachments.size() > 0 || activity.photos.size() > 0 ) {
      activity.uploadAttachment();
    } else {
      activity.loadingDialog.dismiss();
      ToastUtils.showShort(R.string.str_news_publish_success);
      activity.finish();
    }
  }

  @Override
  public void onStart() {
    LogUtils.e("Loading", "PublishNoticeActivity::onBefore");
  }

  @Override
  public void onFinish() {
    // Empty
  }
}
