/*
 * Forwards clicks to LiuChengActivity.pop_filter. The ButterKnife base class discards a tap
 * arriving before the previous click has been handled on the main thread.
 */
package com.brirerel.huejieoa.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LiuChengFilterClickListener extends DebouncingOnClickListener {
  final LiuChengActivity$$ViewBinder binder;

  final LiuChengActivity activity;

  LiuChengFilterClickListener(LiuChengActivity$$ViewBinder binder, LiuChengActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.pop_filter();
  }
}
