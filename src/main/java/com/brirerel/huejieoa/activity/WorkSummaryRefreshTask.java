/*
 * Updates WorkSummaryActivity after a page of summaries arrives. It redraws the adapter, shows
 * empty_layout only when no summaries exist, and advances page. It then decides whether more can
 * load and scrolls back to loadedCount.
 */
package com.brirerel.huejieoa.activity;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

class WorkSummaryRefreshTask implements Runnable {
  final WorkSummaryActivity activity;

  WorkSummaryRefreshTask(WorkSummaryActivity activity) {
    this.activity = activity;
  }

  @Override
  public void run() {
    activity.summaryAdapter.notifyDataSetChanged();
    if (activity.summaries.isEmpty()) {
      activity.empty_layout.setVisibility(View.VISIBLE);
    } else {
      activity.empty_layout.setVisibility(View.GONE);
    }
    //数据加载完,将page加一
    activity.page++;

    // Further loading is offered while every page so far came back full (10 summaries).
    activity.recycleView.setNoMore(activity.summaries.size() < (activity.page - 1) * 10);
    // As a worked example of the no-more check: if page has just become 3, a total below 20
    // summaries stops further loading. Any exception thrown while scrolling is only printed.
    try {
      if (activity.loadedCount >= 0
          && activity.loadedCount <= activity.summaries.size() - 1) {
        // An in-range loadedCount uses scrollToPosition once at least 3 summaries exist, otherwise
        // scrollToItem. An out-of-range value, such as -1, still goes to scrollToItem.
        if (activity.summaries.size() >= 3) {
          LinearLayoutManager linearLayoutManager
              = (LinearLayoutManager) activity.recycleView.getLayoutManager();
          activity.scrollToPosition(linearLayoutManager, activity.loadedCount);
        } else {
          activity.recycleView.scrollToItem(activity.loadedCount);
        }
      } else {
        activity.recycleView.scrollToItem(activity.loadedCount);
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }
}
