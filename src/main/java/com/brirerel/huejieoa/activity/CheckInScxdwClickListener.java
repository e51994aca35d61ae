/*
 * Passes a debounced tap through to CheckInActivity.scxdw(); the base listener drops repeat taps
 * that arrive before the current one has been handled.
 */
package com.brirerel.huejieoa.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CheckInScxdwClickListener extends DebouncingOnClickListener {
  final CheckInActivity$$ViewBinder binder;
  final CheckInActivity activity;

  CheckInScxdwClickListener(CheckInActivity$$ViewBinder binder, CheckInActivity target) {
    this.binder = binder;
    activity = target;
  }

  @Override
  public void doClick(View view) {
    activity.scxdw();
  }
}
