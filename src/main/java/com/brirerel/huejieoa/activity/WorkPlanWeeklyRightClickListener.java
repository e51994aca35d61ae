/*
 * Passes clicks to WorkPlanWeeklyCreateActivity.onMTvRightClicked. The ButterKnife base class
 * drops a tap landing before the previous click has been handled, so double taps reach it once.
 */
package com.brirerel.huejieoa.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class WorkPlanWeeklyRightClickListener extends DebouncingOnClickListener {
  final WorkPlanWeeklyCreateActivity$$ViewBinder binder;

  final WorkPlanWeeklyCreateActivity activity;

  WorkPlanWeeklyRightClickListener(WorkPlanWeeklyCreateActivity$$ViewBinder binder,
      WorkPlanWeeklyCreateActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onMTvRightClicked();
  }
}
