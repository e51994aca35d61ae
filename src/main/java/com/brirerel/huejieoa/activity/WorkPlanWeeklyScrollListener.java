package com.brirerel.huejieoa.activity;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.common.util.EndlessScrollListener;

/**
 * Endless-scroll hook for the weekly plan list: on a page request it posts a task that adds the
 * loading footer and asks the activity for that page and size. On completion it posts a task that
 * swaps the footer, so adapter changes run later on the UI thread, not inside the scroll callback.
 */
class WorkPlanWeeklyScrollListener extends EndlessScrollListener {
  final WorkPlanWeeklyListActivity activity;

  WorkPlanWeeklyScrollListener(WorkPlanWeeklyListActivity activity,
      LinearLayoutManager layoutManager, Context context, RecyclerView recyclerView,
      boolean s) {
    super(layoutManager, context, recyclerView, s);
    this.activity = activity;
  }

  @Override
  public void onLoadPage(int page, int size) {
    recyclerView.post(new WorkPlanWeeklyRefreshTask(this));
    activity.loadPlans(page, size);
  }

  @Override
  public void onRequestLoad(boolean allLoaded) {
    recyclerView.post(new WorkPlanWeeklyLoadTask(this, allLoaded));
  }
}
