/*
 * Routes clicks to SealTypeActivity.back. The ButterKnife base class ignores a tap that lands
 * before the previous click has been handled on the main thread.
 */
package com.brirerel.huejieoa.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SealTypeBackClickListener extends DebouncingOnClickListener {
  final SealTypeActivity$$ViewBinder binder;

  final SealTypeActivity activity;

  SealTypeBackClickListener(SealTypeActivity$$ViewBinder binder, SealTypeActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.back();
  }
}
