/*
 * Forwards clicks to WorkPlanWeeklyCreateActivity.onMIvBackClicked. The debouncing base class
 * discards a tap that comes in before the previous click has been handled on the main thread.
 */
package com.brirerel.huejieoa.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class WorkPlanWeeklyBackClickListener extends DebouncingOnClickListener {
  final WorkPlanWeeklyCreateActivity$$ViewBinder binder;

  final WorkPlanWeeklyCreateActivity activity;

  WorkPlanWeeklyBackClickListener(WorkPlanWeeklyCreateActivity$$ViewBinder binder,
      WorkPlanWeeklyCreateActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onMIvBackClicked();
  }
}
