package com.brirerel.huejieoa.activity;

import com.blankj.utilcode.util.LogUtils;

import app.http.JsonCallback;

import org.json.JSONObject;

/**
 * Once the server has deleted an uploaded photo, removes it from the grid at the position captured
 * when the request was made.
 */
class PhotoDeleteCallback extends JsonCallback {
  final TravelExpenseActivity activity;

  final int position;

  PhotoDeleteCallback(TravelExpenseActivity activity, final int position) {
    this.activity = activity;
    this.position = position;
  }

  @Override
  public void onSuccess(JSONObject response) {
    activity.removePhoto(this.position);
  }

  @Override
  public void onStart() {
    LogUtils.e("Loading", "TravelExpenseActivity::" + "onBefore");
  }

  @Override
  public void onFinish() {
  }
}
