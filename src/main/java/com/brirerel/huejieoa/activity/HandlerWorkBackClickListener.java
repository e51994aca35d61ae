/*
 * Forwards clicks to HandlerWorkActivity.back. The debouncing base class ignores a tap that lands
 * before the previous click has been processed on the main thread.
 */
package com.brirerel.huejieoa.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class HandlerWorkBackClickListener extends DebouncingOnClickListener {
  final HandlerWorkActivity$$ViewBinder binder;

  final HandlerWorkActivity activity;

  HandlerWorkBackClickListener(HandlerWorkActivity$$ViewBinder binder,
      HandlerWorkActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.back();
  }
}
