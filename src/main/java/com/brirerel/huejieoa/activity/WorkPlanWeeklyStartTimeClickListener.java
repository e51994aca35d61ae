/*
 * Sends clicks to WorkPlanWeeklyCreateActivity.onMLlStartTimeSelectClicked.
 * DebouncingOnClickListener discards a repeat tap that arrives before the previous click is
 * processed on the main thread.
 */
package com.brirerel.huejieoa.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class WorkPlanWeeklyStartTimeClickListener extends DebouncingOnClickListener {
  final WorkPlanWeeklyCreateActivity$$ViewBinder binder;

  final WorkPlanWeeklyCreateActivity activity;

  WorkPlanWeeklyStartTimeClickListener(WorkPlanWeeklyCreateActivity$$ViewBinder binder,
      WorkPlanWeeklyCreateActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onMLlStartTimeSelectClicked();
  }
}
