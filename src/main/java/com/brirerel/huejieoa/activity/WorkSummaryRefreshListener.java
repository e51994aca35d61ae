package com.brirerel.huejieoa.activity;

import com.github.jdsjlzx.interfaces.OnLoadMoreListener;

/**
 * Scrolled to the end: remembers where the new page starts, so the list can scroll there once it
 * is shown, and loads the next page.
 */
class WorkSummaryRefreshListener implements OnLoadMoreListener {
    final WorkSummaryActivity activity;

    WorkSummaryRefreshListener(WorkSummaryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadMore() {
        activity.loadedCount = activity.summaries.size();
        WorkSummaryActivity.access$1500(activity, true);
    }
}
