/*
 * Sends clicks to LiuChengActivity.tv_reset. The debouncing base class drops any tap landing
 * before the previous click has been handled on the main thread.
 */
package com.brirerel.huejieoa.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LiuChengResetClickListener extends DebouncingOnClickListener {
  final LiuChengActivity$$ViewBinder binder;

  final LiuChengActivity activity;

  LiuChengResetClickListener(LiuChengActivity$$ViewBinder binder, LiuChengActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.tv_reset();
  }
}
