/*
 * Forwards the list's load-more event to AutoDeltActivity.loadApproveList to request the next
 * page.
 */
package com.brirerel.huejieoa.activity;

import com.github.jdsjlzx.interfaces.OnLoadMoreListener;

class AutoDeltLoadMoreListener implements OnLoadMoreListener {
  final AutoDeltActivity activity;

  AutoDeltLoadMoreListener(AutoDeltActivity activity) {
    this.activity = activity;
  }
  
  @Override
  public void onLoadMore() {
    this.activity.loadApproveList();
  }
}
