/*
 * Forwards clicks to WorkPlanWeeklyCreateActivity.onMTvSubmitClicked. The debouncing base class
 * ignores a tap arriving before the first click is handled, so a quick double tap submits once.
 */
package com.brirerel.huejieoa.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class WorkPlanWeeklySubmitClickListener extends DebouncingOnClickListener {
  final WorkPlanWeeklyCreateActivity$$ViewBinder binder;

  final WorkPlanWeeklyCreateActivity activity;

  WorkPlanWeeklySubmitClickListener(WorkPlanWeeklyCreateActivity$$ViewBinder binder,
      WorkPlanWeeklyCreateActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onMTvSubmitClicked();
  }
}
