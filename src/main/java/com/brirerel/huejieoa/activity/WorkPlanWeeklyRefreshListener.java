/*
 * Pull-to-refresh for WorkPlanWeeklyListActivity: stops the spinner immediately, then calls
 * reload.
 */
package com.brirerel.huejieoa.activity;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

class WorkPlanWeeklyRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
  final WorkPlanWeeklyListActivity activity;

  WorkPlanWeeklyRefreshListener(WorkPlanWeeklyListActivity activity) {
    this.activity = activity;
  }
  
  @Override
  public void onRefresh() {
    this.activity.mRefreshLayout.setRefreshing(false);
    this.activity.reload();
  }
}
