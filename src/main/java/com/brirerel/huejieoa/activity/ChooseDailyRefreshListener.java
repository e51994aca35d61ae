package com.brirerel.huejieoa.activity;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

class ChooseDailyRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final ChooseDailyNoActivity activity;

    ChooseDailyRefreshListener(ChooseDailyNoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        // The spinner stops at once; the first page is then loaded again.
        this.activity.mRefreshLayout.setRefreshing(false);
        this.activity.loadFirstPage();
    }
}
