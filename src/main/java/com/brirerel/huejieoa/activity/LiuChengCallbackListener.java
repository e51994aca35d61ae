/*
 * Load-more hook for the workflow list: each request for more rows calls loadApproves() on the
 * activity.
 */
package com.brirerel.huejieoa.activity;

import com.github.jdsjlzx.interfaces.OnLoadMoreListener;

class LiuChengCallbackListener implements OnLoadMoreListener {
  final LiuChengActivity activity;

  LiuChengCallbackListener(LiuChengActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onLoadMore() {
    activity.loadApproves();
  }
}
