/*
 * Endless-scroll hook for ChooseProjectActivity: on a page request it posts DelayedRefreshTask
 * onto the RecyclerView and asks the activity for that page and size. When loading completes,
 * onRequestLoad posts LoadCompleteRunnable with the all-loaded flag, so both tasks run later on
 * the UI thread instead of inside the scroll callback.
 */
package com.brirerel.huejieoa.activity;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.common.util.EndlessScrollListener;

class ChooseProjectScrollListener extends EndlessScrollListener {
  final ChooseProjectActivity activity;

  ChooseProjectScrollListener(ChooseProjectActivity activity,
      LinearLayoutManager layoutManager, Context context, RecyclerView recyclerView,
      boolean s) {
    super(layoutManager, context, recyclerView, s);
    this.activity = activity;
  }

  @Override
  public void onLoadPage(int page, int size) {
    recyclerView.post(new DelayedRefreshTask(this));
    activity.loadPage(page, size);
  }

  @Override
  public void onRequestLoad(boolean allLoaded) {
    recyclerView.post(new LoadCompleteRunnable(this, allLoaded));
  }
}
