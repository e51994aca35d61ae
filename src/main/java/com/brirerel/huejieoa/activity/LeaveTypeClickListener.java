/*
 * Debounced click listener that forwards each accepted click to LeaveActivity.type(), so a quick
 * double tap runs it once.
 */
package com.brirerel.huejieoa.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LeaveTypeClickListener extends DebouncingOnClickListener {
  final LeaveActivity$$ViewBinder binder;

  final LeaveActivity activity;

  LeaveTypeClickListener(LeaveActivity$$ViewBinder binder, LeaveActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.type();
  }
}
