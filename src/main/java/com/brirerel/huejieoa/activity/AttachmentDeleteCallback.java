/*
 * Handles the server's reply to deleting one attachment in TravelExpenseActivity. On success it
 * asks the activity to remove the attachment at the stored position. Start only logs, and finish
 * does nothing.
 */
package com.brirerel.huejieoa.activity;

import com.blankj.utilcode.util.LogUtils;

import app.http.JsonCallback;

import org.json.JSONObject;

class AttachmentDeleteCallback extends JsonCallback {
  final com.brirerel.huejieoa.activity.TravelExpenseActivity activity;

  final int position;

  AttachmentDeleteCallback(com.brirerel.huejieoa.activity.TravelExpenseActivity activity,
      final int position) {
    this.activity = activity;
    this.position = position;
  }

  @Override
  public void onSuccess(JSONObject response) {
    activity.removeAttachment(this.position);
  }

  @Override
  public void onStart() {
    LogUtils.e("Loading", "HandlerWorkActivity::" + "onBefore");
  }

  @Override
  public void onFinish() {
  }
}
