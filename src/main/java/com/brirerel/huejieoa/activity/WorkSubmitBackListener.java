/*
 * Debounced click handler, built with the work-submit activity's view binder and the activity
 * itself, that answers each click by calling the activity's tv_back method.
 */
package com.brirerel.huejieoa.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class WorkSubmitBackListener extends DebouncingOnClickListener {
  final WorkSubmitActivity$$ViewBinder binder;

  final WorkSubmitActivity activity;

  WorkSubmitBackListener(WorkSubmitActivity$$ViewBinder binder, WorkSubmitActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View p) {
    this.activity.tv_back();
  }
}
