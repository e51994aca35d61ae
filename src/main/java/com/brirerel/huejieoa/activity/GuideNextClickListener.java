package com.brirerel.huejieoa.activity;

import android.view.View;

/**
 * The skip button on the guide pages goes straight to login.
 */
class GuideNextClickListener implements View.OnClickListener {
  final GuideActivity activity;

  GuideNextClickListener(GuideActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    activity.goToLogin();
  }
}
