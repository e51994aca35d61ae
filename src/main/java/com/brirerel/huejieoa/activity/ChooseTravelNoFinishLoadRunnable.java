/*
 * Posted by ChooseTravelNoScrollListener.onRequestLoad to tidy the list footer once a load request
 * ends.
 */
package com.brirerel.huejieoa.activity;

class ChooseTravelNoFinishLoadRunnable implements Runnable {
    final boolean endless;
    final ChooseTravelNoScrollListener listener;

    ChooseTravelNoFinishLoadRunnable(ChooseTravelNoScrollListener listener, boolean endless) {
        this.listener = listener;
        this.endless = endless;
    }

    @Override
    public void run() {
        this.listener.activity.adapter.removeLoadMoreFooter();
        // The load-more footer is removed in both cases; the finished footer with its fixed text
        // is added only when the flag is true.
        if (this.endless) {
            this.listener.activity.adapter.addLoadFinishedFooter("数据已全部加载");
        }

    }
}
