package com.brirerel.huejieoa.activity;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Pull-to-refresh: stops the spinner, drops the loaded rows and loads page 1 again.
 */
class WorkSummaryLoadMoreListener implements SwipeRefreshLayout.OnRefreshListener {
    final WorkSummaryActivity activity;

    WorkSummaryLoadMoreListener(WorkSummaryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        activity.refreshLayout.setRefreshing(false);
        activity.summaries.clear();
        activity.loadedCount = 0;
        WorkSummaryActivity.access$1500(activity, false);
    }
}
