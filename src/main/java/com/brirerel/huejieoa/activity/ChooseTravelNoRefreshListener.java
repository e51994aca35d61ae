/*
 * Handles pull-to-refresh on the travel-number list by hiding the spinner at once and reloading
 * the first page.
 */
package com.brirerel.huejieoa.activity;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

class ChooseTravelNoRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final ChooseTravelNoActivity activity;

    ChooseTravelNoRefreshListener(ChooseTravelNoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        // The spinner is turned off immediately rather than when the reloaded data arrives.
        this.activity.mRefreshLayout.setRefreshing(false);
        this.activity.reloadFirstPage();
    }
}
