/*
 * Runnable posted at the start of a page load that adds the loading footer to the plans adapter.
 */
package com.brirerel.huejieoa.activity;

class WorkPlanWeeklyRefreshTask implements Runnable {
  final WorkPlanWeeklyScrollListener owner;

  WorkPlanWeeklyRefreshTask(WorkPlanWeeklyScrollListener owner) {
    this.owner = owner;
  }

  @Override
  public void run() {
    owner.activity.adapter.addLoadMoreFooter();
  }
}
