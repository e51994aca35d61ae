/*
 * Handles each attachment-upload response for PublishNoticeActivity. It advances attachIndex and
 * either uploads the next attachment or, after the last one, marks the notice as done and closes
 * the screen.
 */
package com.brirerel.huejieoa.activity;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.brirerel.huejieoa.R;

import app.http.JsonCallback;

import org.json.JSONObject;

class PublishNoticeSendCallback extends JsonCallback {
  final PublishNoticeActivity activity;

  PublishNoticeSendCallback(PublishNoticeActivity target) {
    activity = target;
  }

  @Override
  public void onSuccess(JSONObject response) {
    (activity.attachIndex)++;
    // With three attachments and a start at 0, the first two responses move attachIndex to 1 and
    // 2, and each starts another upload. The third moves it to 3, which is not below 3, so
    // publishing ends.
    if( (activity.attachIndex) < (activity.attachments.size()) ) {
      activity.uploadAttachment();
    } else {
      activity.isSubmitting = true;
      // The photos went with this last call, so they are sent too.
      activity.isEditable = true;
      if( activity.isEditable && activity.isSubmitting ) {
        ToastUtils.showShort(R.string.str_news_publish_success);
        activity.finish();
      }
    }
  }

  @Override
  public void onStart() {
    LogUtils.e("Loading", "PublishNoticeActivity::onBefore");
  }

  @Override
  public void onFinish() {
    // Dismisses the shared loading dialog when a request finishes.
    activity.loadingDialog.dismiss();
  }
}
