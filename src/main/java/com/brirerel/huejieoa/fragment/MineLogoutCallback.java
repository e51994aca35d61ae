/*
 * JSON callback for the logout request: on success it shows a toast, clears the stored login flag
 * and the saved department, and ends push delivery. It then opens the login screen and finishes
 * the host activity. onStart only logs, and onFinish does nothing.
 */
package com.brirerel.huejieoa.fragment;

import android.content.Intent;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.im.android.api.JMessageClient;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPStaticUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.brirerel.huejieoa.R;
import com.brirerel.huejieoa.activity.LoginActivity;
import com.brirerel.huejieoa.app.App;

import app.common.util.DepartmentUtils;
import app.common.util.HmsPush;
import app.http.JsonCallback;

import org.json.JSONObject;

class MineLogoutCallback extends JsonCallback {
  final MineFragment fragment;

  MineLogoutCallback(MineFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onStart() {
    LogUtils.e("Loading", "MineFragment::onBefore");
  }

  @Override
  public void onFinish() {
  }

  @Override
  public void onSuccess(JSONObject object) {
    ToastUtils.showShort(R.string.str_logout_success);
    App.sp.put("is_login", false);
    DepartmentUtils.saveDepartment("");
    //清除推送绑定记录
    if (HmsPush.isAvailable()) {
      // If HMS push is available, the fragment starts its background thread and the stored
      // hw_push_token is blanked; otherwise JMessage is logged out and JPush is stopped.
      fragment.startBackgroundThread();
      SPStaticUtils.put("hw_push_token", "");
    } else {
      JMessageClient.logout();
      JPushInterface.stopPush(App.getApp());
    }
    //跳转登陆页面
    Intent intent = new Intent(fragment.getActivity(), LoginActivity.class);
    fragment.startActivity(intent);
    // The host activity is finished only after LoginActivity has been started, which closes the
    // current screen.
    fragment.getActivity().finish();
  }
}
