/*
 * Handles a click, already debounced by the ButterKnife base class, by calling pop_filter on the
 * activity the listener was built with.
 */
package com.brirerel.huejieoa.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AutoDeltPopFilterClickListener extends DebouncingOnClickListener {

  final AutoDeltActivity$$ViewBinder binder;
  final AutoDeltActivity activity;

  AutoDeltPopFilterClickListener(AutoDeltActivity$$ViewBinder binder, AutoDeltActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View p0) {
    activity.pop_filter();
  }
}
