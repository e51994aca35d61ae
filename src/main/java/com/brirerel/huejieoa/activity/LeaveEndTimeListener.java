/*
 * Debounced click listener that forwards any click, ignoring which view was tapped, to
 * LeaveActivity.endTime(); rapid repeat taps are dropped.
 */
package com.brirerel.huejieoa.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LeaveEndTimeListener extends DebouncingOnClickListener {
  final LeaveActivity$$ViewBinder binder;

  final LeaveActivity activity;

  LeaveEndTimeListener(LeaveActivity$$ViewBinder binder, LeaveActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View p0) {
    activity.endTime();
  }
}
