/*
 * Pull-to-refresh handler for the travel expense list. It stops the swipe spinner at once and
 * reloads from page 1, and the screen's own progress bar then shows the loading.
 */
package com.brirerel.huejieoa.activity;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

class TravelExpenseRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final TravelExpenseListActivity activity;

    TravelExpenseRefreshListener(TravelExpenseListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        activity.mRefreshLayout.setRefreshing(false);
        activity.loadFirstPage();
    }
}
