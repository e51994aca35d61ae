/*
 * Debounced click listener, created by the CheckInActivity view binder, that forwards each
 * accepted click to the activity's rlXb method.
 */
package com.brirerel.huejieoa.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CheckInRlXbListener extends DebouncingOnClickListener {
  final CheckInActivity$$ViewBinder binder;
  final CheckInActivity activity;

  CheckInRlXbListener(CheckInActivity$$ViewBinder binder, CheckInActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.rlXb();
  }
}
