/*
 * Routes clicks to YongCheSqActivity.back. DebouncingOnClickListener drops a tap that lands before
 * the previous click has been handled on the main thread.
 */
package com.brirerel.huejieoa.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class YongCheSqBackClickListener extends DebouncingOnClickListener {
  final YongCheSqActivity$$ViewBinder binder;

  final YongCheSqActivity activity;

  YongCheSqBackClickListener(YongCheSqActivity$$ViewBinder binder, YongCheSqActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.back();
  }
}
