/*
 * Load-more hook for the project list: each time the list asks for more rows, it calls loadData()
 * on the activity.
 */
package com.brirerel.huejieoa.activity;

import com.github.jdsjlzx.interfaces.OnLoadMoreListener;

class ChooseProjectByNameRefreshListener implements OnLoadMoreListener {
  final ChooseProjectByNameActivity activity;

  ChooseProjectByNameRefreshListener(ChooseProjectByNameActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onLoadMore() {
    activity.loadData();
  }
}
