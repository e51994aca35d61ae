/*
 * Connects endless scrolling of a RecyclerView to ChooseDailyNoActivity's paging, wrapping each
 * page request in start and finish runnables.
 */
package com.brirerel.huejieoa.activity;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.common.util.EndlessScrollListener;

class ChooseDailyNoLoadMoreListener extends EndlessScrollListener {
  final ChooseDailyNoActivity activity;

  ChooseDailyNoLoadMoreListener(ChooseDailyNoActivity activity,
      LinearLayoutManager layout, Context context, RecyclerView recyclerView,
      boolean isStaggered) {
    super(layout, context, recyclerView, isStaggered);
    this.activity = activity;
  }

  @Override
  public void onLoadPage(int order, int requestPage) {
    // The start runnable is posted rather than run, so it executes on the view's thread after this
    // callback returns. loadPage is called right away with the same order and page.
    recyclerView.post(new PullRefreshStartRunnable(this));
    activity.loadPage(order, requestPage);
  }

  @Override
  public void onRequestLoad(boolean isGet) {
    // Completion is posted the same way, handing isGet on to PullRefreshFinishRunnable.
    recyclerView.post(new PullRefreshFinishRunnable(this, isGet));
  }
}
