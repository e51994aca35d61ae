/*
 * Sends a tap on the bound view to CheckInActivity.back(), using ButterKnife's debouncing listener
 * so that rapid repeat taps after an accepted one are ignored.
 */
package com.brirerel.huejieoa.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CheckInBackClickListener extends DebouncingOnClickListener {
  final CheckInActivity$$ViewBinder binder;
  final CheckInActivity activity;

  CheckInBackClickListener(CheckInActivity$$ViewBinder viewBinder, CheckInActivity target) {
    binder = viewBinder;
    activity = target;
  }

  @Override
  public void doClick(View view) {
    activity.back();
  }
}
