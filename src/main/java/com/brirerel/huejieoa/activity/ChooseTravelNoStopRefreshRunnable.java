/*
 * Posted by ChooseTravelNoScrollListener.onLoadPage; when run, it adds the load-more footer to the
 * travel-number adapter.
 */
package com.brirerel.huejieoa.activity;

class ChooseTravelNoStopRefreshRunnable implements Runnable {
    final ChooseTravelNoScrollListener listener;

    ChooseTravelNoStopRefreshRunnable(ChooseTravelNoScrollListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        this.listener.activity.adapter.addLoadMoreFooter();
    }
}
