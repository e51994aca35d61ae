/*
 * Routes clicks to WorkPlanWeeklyCreateActivity.onMIvWorkQuestionClicked.
 * DebouncingOnClickListener ignores any second tap arriving before the first click is processed,
 * so rapid taps produce a single call.
 */
package com.brirerel.huejieoa.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class WorkPlanWeeklyQuestionClickListener extends DebouncingOnClickListener {
  final WorkPlanWeeklyCreateActivity$$ViewBinder binder;

  final WorkPlanWeeklyCreateActivity activity;

  WorkPlanWeeklyQuestionClickListener(WorkPlanWeeklyCreateActivity$$ViewBinder binder,
      WorkPlanWeeklyCreateActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onMIvWorkQuestionClicked();
  }
}
