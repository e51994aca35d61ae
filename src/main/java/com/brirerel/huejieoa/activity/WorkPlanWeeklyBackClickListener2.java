/*
 * Debounced click listener that calls WorkPlanWeeklyListActivity.onMIvBackClicked. A second click
 * arriving right after a handled one is dropped.
 */
package com.brirerel.huejieoa.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class WorkPlanWeeklyBackClickListener2 extends DebouncingOnClickListener {
  final WorkPlanWeeklyListActivity$$ViewBinder binder;
  
  final WorkPlanWeeklyListActivity target;
  
  WorkPlanWeeklyBackClickListener2(WorkPlanWeeklyListActivity$$ViewBinder binder, WorkPlanWeeklyListActivity target) {
    this.binder = binder;
    this.target = target;
  }
  
  @Override
  public void doClick(View view) {
    this.target.onMIvBackClicked();
  }
}
