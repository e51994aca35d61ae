/*
 * Runnable that adds the load-more footer to ChooseProjectActivity's adapter, reaching the
 * activity through the scroll listener it was built with.
 */
package com.brirerel.huejieoa.activity;

class DelayedRefreshTask implements Runnable {
  final ChooseProjectScrollListener host;

  DelayedRefreshTask(ChooseProjectScrollListener host) {
    this.host = host;
  }
  
  @Override
  public void run() {
    this.host.activity.adapter.addLoadMoreFooter();
  }
}
