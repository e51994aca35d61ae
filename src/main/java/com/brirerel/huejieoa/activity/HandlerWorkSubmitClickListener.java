/*
 * Passes clicks to HandlerWorkActivity.submit. DebouncingOnClickListener drops repeat taps that
 * arrive before the previous click is handled, so one quick double tap submits once.
 */
package com.brirerel.huejieoa.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class HandlerWorkSubmitClickListener extends DebouncingOnClickListener {
  final HandlerWorkActivity$$ViewBinder binder;

  final HandlerWorkActivity activity;

  HandlerWorkSubmitClickListener(HandlerWorkActivity$$ViewBinder binder,
      HandlerWorkActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.submit();
  }
}
