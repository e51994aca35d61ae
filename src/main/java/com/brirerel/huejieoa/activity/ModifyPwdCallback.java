/*
 * Completes a successful password change by logging the user out. It clears the login flag, the
 * saved department and the stored new password, logs out of JMessage and stops JPush. It then
 * opens LoginActivity and closes the password screen.
 */
package com.brirerel.huejieoa.activity;

import android.content.Intent;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.im.android.api.JMessageClient;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.brirerel.huejieoa.app.App;

import app.common.util.DepartmentUtils;
import app.http.JsonCallback;

import org.json.JSONObject;

class ModifyPwdCallback extends JsonCallback {
  final ModifyPwdActivity activity;

  ModifyPwdCallback(ModifyPwdActivity target) {
    activity = target;
  }

  @Override
  public void onSuccess(JSONObject response) {
    ToastUtils.showShort("修改密码成功");
    App.sp.put("is_login", false);
    DepartmentUtils.saveDepartment("");
    App.sp.put("New_Password", "");
    JMessageClient.logout();
    JPushInterface.stopPush(App.getApp());
    Intent i = new Intent(activity, LoginActivity.class);
    activity.startActivity(i);
    // Finishing here removes the password screen, so leaving the login screen does not return to
    // it.
    activity.finish();
  }

  @Override
  public void onStart() {
    LogUtils.e("Loading", "ModifyPwdActivity::onBefore");
  }

  @Override
  public void onFinish() {
    // Empty
  }
}
