/*
 * Passes debounced clicks on to CheckInActivity.rlSb, holding the ViewBinder and activity given at
 * construction. The base class drops rapid repeat taps.
 */
package com.brirerel.huejieoa.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CheckInRlSbClickListener extends DebouncingOnClickListener {
  final CheckInActivity$$ViewBinder binder;
  final CheckInActivity activity;

  CheckInRlSbClickListener(CheckInActivity$$ViewBinder binder, CheckInActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.rlSb();
  }
}
