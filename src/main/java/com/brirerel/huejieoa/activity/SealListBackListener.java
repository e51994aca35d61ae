/*
 * Forwards a tap on the seal list's back button to SealListActivity.back(), which finishes the
 * screen.
 */
package com.brirerel.huejieoa.activity;

import android.view.View;

/**
 * Back tap on the seal list.
 */
class SealListBackListener implements View.OnClickListener {
  final SealListActivity activity;

  SealListBackListener(SealListActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    activity.back();
  }
}
