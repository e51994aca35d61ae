/*
 * Calls GuideActivity.goToLogin on every click; unlike the ButterKnife listeners here, repeat taps
 * are not debounced.
 */
package com.brirerel.huejieoa.activity;

import android.view.View;

class GuideActivityClickListener implements View.OnClickListener {
  final GuideActivity activity;

  GuideActivityClickListener(GuideActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    activity.goToLogin();
  }
}
