/*
 * Message handler for TestActivity: code 100 hides iv_img and rl_ll entirely and makes iv_img2
 * invisible while it keeps its space; other codes are ignored.
 */
package com.brirerel.huejieoa.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;

class TestHandler extends Handler {
  final TestActivity activity;

  TestHandler(TestActivity activity) {
    this.activity = activity;
  }

  @Override
  public void handleMessage(Message msg) {
    super.handleMessage(msg);
    if(msg.what == 100){
      activity.iv_img.setVisibility(View.GONE);
      activity.rl_ll.setVisibility(View.GONE);
      activity.iv_img2.setVisibility(View.INVISIBLE);
    }
  }
}
