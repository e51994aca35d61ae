/*
 * Request callback for HandlerWorkActivity: start only logs, finish does nothing, and the success
 * body is ignored; success shows the read-success toast, sets RESULT_OK and closes the activity.
 */
package com.brirerel.huejieoa.activity;

import android.app.Activity;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.brirerel.huejieoa.R;

import app.http.JsonCallback;

import org.json.JSONObject;

class HandlerWorkCallback extends JsonCallback {
  final HandlerWorkActivity activity;

  HandlerWorkCallback(HandlerWorkActivity activity) {
    this.activity = activity;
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
    ToastUtils.showShort(R.string.str_read_success);
    activity.setResult(Activity.RESULT_OK);
    activity.finish();
  }
}
