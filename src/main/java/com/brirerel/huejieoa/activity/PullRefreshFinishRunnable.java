package com.brirerel.huejieoa.activity;

class PullRefreshFinishRunnable implements Runnable {
    final ChooseDailyNoLoadMoreListener listener;
    final boolean isGet;

    PullRefreshFinishRunnable(ChooseDailyNoLoadMoreListener listener, boolean isGet) {
        this.listener = listener;
        this.isGet = isGet;
    }

    @Override
    public void run() {
        this.listener.activity.adapter.removeLoadMoreFooter();
        // When everything is loaded, the finished footer follows the removed loading row.
        if (this.isGet) {
            this.listener.activity.adapter.addLoadFinishedFooter("数据已全部加载");
        }
    }
}
