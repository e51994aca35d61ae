/*
 * Passes clicks to LiuChengActivity.xzbm. DebouncingOnClickListener ignores a tap that arrives
 * before the previous click is handled, so rapid taps give one call.
 */
package com.brirerel.huejieoa.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LiuChengXzbmClickListener extends DebouncingOnClickListener {
  final LiuChengActivity$$ViewBinder binder;

  final LiuChengActivity activity;

  LiuChengXzbmClickListener(LiuChengActivity$$ViewBinder binder, LiuChengActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.xzbm();
  }
}
