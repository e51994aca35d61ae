/*
 * Posted when a page load ends: removes the loading footer, and when every plan is loaded adds a
 * footer saying all data has loaded.
 */
package com.brirerel.huejieoa.activity;

class WorkPlanWeeklyLoadTask implements Runnable {
  final WorkPlanWeeklyScrollListener owner;

  final boolean loaded;

  WorkPlanWeeklyLoadTask(WorkPlanWeeklyScrollListener owner, boolean loaded) {
    this.owner = owner;
    this.loaded = loaded;
  }

  @Override
  public void run() {
    owner.activity.adapter.removeLoadMoreFooter();
    if(loaded){
      owner.activity.adapter.addLoadFinishedFooter("数据已全部加载");
    }
  }
}
