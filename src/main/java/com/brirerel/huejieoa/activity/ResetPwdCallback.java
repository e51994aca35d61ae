/*
 * Callback for a password reset request: it logs at start, dismisses the given loading dialog in
 * onFinish, and on success shows a toast and closes ResetPwdActivity.
 */
package com.brirerel.huejieoa.activity;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;

import app.ui.dialog.LoadingDialog;
import app.http.JsonCallback;

import org.json.JSONObject;

class ResetPwdCallback extends JsonCallback {
  final ResetPwdActivity activity;

  final LoadingDialog dialog;

  ResetPwdCallback(ResetPwdActivity activity, LoadingDialog dialog) {
    this.activity = activity;
    this.dialog = dialog;
  }

  @Override
  public void onStart() {
    LogUtils.e("Loading", "LoginActivity::onBefore");
  }

  @Override
  public void onFinish() {
    dialog.dismiss();
  }

  @Override
  public void onSuccess(JSONObject data1) {
    ToastUtils.showShort("密码重置成功，请重新登录");
    activity.finish();
  }
}
