/*
 * Pull-to-refresh handler for ChooseProjectActivity that reloads from the first page.
 */
package com.brirerel.huejieoa.activity;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

class ChooseProjectRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
  final ChooseProjectActivity activity;

  ChooseProjectRefreshListener(ChooseProjectActivity activity) {
    this.activity = activity;
  }
  
  @Override
  public void onRefresh() {
    // The indicator is cleared before the reload starts, so no spinner shows while it runs.
    this.activity.mRefreshLayout.setRefreshing(false);
    this.activity.reloadFirstPage();
  }
}
