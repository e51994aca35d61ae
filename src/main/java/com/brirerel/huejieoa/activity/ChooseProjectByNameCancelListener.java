/*
 * Debounced click handler for ChooseProjectByNameActivity: each tap accepted by ButterKnife's
 * DebouncingOnClickListener calls the activity's cancel(), and rapid repeat taps before its
 * re-enable are dropped.
 */
package com.brirerel.huejieoa.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ChooseProjectByNameCancelListener extends DebouncingOnClickListener {
  final ChooseProjectByNameActivity$$ViewBinder binder;

  final ChooseProjectByNameActivity activity;

  ChooseProjectByNameCancelListener(ChooseProjectByNameActivity$$ViewBinder binder,
      ChooseProjectByNameActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.cancel();
  }
}
