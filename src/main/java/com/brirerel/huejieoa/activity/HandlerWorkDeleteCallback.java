/*
 * Completes a server-side attachment delete: on success it removes the row at the position
 * captured by the confirmation, reaching the adapter through the confirm and long-click listener
 * chain.
 */
package com.brirerel.huejieoa.activity;

import com.blankj.utilcode.util.LogUtils;

import app.http.JsonCallback;

import org.json.JSONObject;

class HandlerWorkDeleteCallback extends JsonCallback {
  final HandlerWorkDeleteConfirm deleteListener;

  HandlerWorkDeleteCallback(HandlerWorkDeleteConfirm deleteListener) {
    this.deleteListener = deleteListener;
  }

  @Override
  public void onStart() {
    LogUtils.e("Loading", "HandlerWorkActivity::onBefore");
  }

  @Override
  public void onFinish() {
  }

  @Override
  public void onSuccess(JSONObject result) {
    deleteListener.owner.activity.attachmentAdapter.remove(deleteListener.position);
  }
}
