package com.brirerel.huejieoa.activity;

class PullRefreshStartRunnable implements Runnable {
    final ChooseDailyNoLoadMoreListener listener;

    PullRefreshStartRunnable(ChooseDailyNoLoadMoreListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        // Shows the loading footer. It runs from the RecyclerView queue, posted by onLoadPage.
        this.listener.activity.adapter.addLoadMoreFooter();
    }
}
