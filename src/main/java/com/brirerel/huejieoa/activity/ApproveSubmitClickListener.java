/*
 * Forwards a debounced tap to ApproveActivity.tv_submit(); the base listener filters rapid repeat
 * taps, so a quick double tap reaches tv_submit() only once.
 */
package com.brirerel.huejieoa.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ApproveSubmitClickListener extends DebouncingOnClickListener {
  final ApproveActivity$$ViewBinder binder;
  final ApproveActivity activity;

  ApproveSubmitClickListener(ApproveActivity$$ViewBinder binder, ApproveActivity target) {
    this.binder = binder;
    activity = target;
  }

  @Override
  public void doClick(View view) {
    activity.tv_submit();
  }
}
