/*
 * Deletes this device's HMS push token for the app id read from the AGConnect config, and does it
 * on its own thread rather than the main one. An ApiException is only logged, so callers get no
 * result either way.
 */
package com.brirerel.huejieoa.fragment;

import android.util.Log;

import com.huawei.hms.aaid.HmsInstanceId;
import com.huawei.hms.common.ApiException;

import com.huawei.agconnect.config.AGConnectServicesConfig;

class MineBackgroundThread extends Thread {
  final MineFragment fragment;

  MineBackgroundThread(MineFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void run() {
    try {
      String appId =
        AGConnectServicesConfig.fromContext(fragment.getActivity()).getString("client/app_id");
      HmsInstanceId.getInstance(fragment.getActivity()).deleteToken(appId, "HCM");
      Log.i("TAG", "token deleted successfully");
    } catch (ApiException e) {
      Log.e("TAG", "deleteToken failed." + e.getMessage());
    }
  }
}
