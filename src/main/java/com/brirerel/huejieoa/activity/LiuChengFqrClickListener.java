/*
 * Routes clicks to LiuChengActivity.fqr. DebouncingOnClickListener ignores a second tap that comes
 * in before the first has been processed, so double taps call fqr once.
 */
package com.brirerel.huejieoa.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LiuChengFqrClickListener extends DebouncingOnClickListener {
  final LiuChengActivity$$ViewBinder binder;

  final LiuChengActivity activity;

  LiuChengFqrClickListener(LiuChengActivity$$ViewBinder binder, LiuChengActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.fqr();
  }
}
