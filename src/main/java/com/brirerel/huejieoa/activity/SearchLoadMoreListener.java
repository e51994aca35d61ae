/*
 * On load-more, asks SearchActivity for notices matching its current keyword, passing false as the
 * second argument of loadNotices.
 */
package com.brirerel.huejieoa.activity;

import com.github.jdsjlzx.interfaces.OnLoadMoreListener;

class SearchLoadMoreListener implements OnLoadMoreListener {
  final SearchActivity activity;

  SearchLoadMoreListener(SearchActivity activity) {
    this.activity = activity;
  }
  
  @Override
  public void onLoadMore() {
    this.activity.loadNotices(this.activity.keyword, false);
  }
}
