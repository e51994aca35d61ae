package com.brirerel.huejieoa.fragment;

import base.widget.recycler.listener.OnLoadMoreListener;

/**
 * Loads more with the current search title and clear set to false, so new rows append.
 */
class LiuChengLoadMoreListener implements OnLoadMoreListener {
    final LiuChengFragment fragment;

    LiuChengLoadMoreListener(LiuChengFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoadMore() {
        fragment.loadFlows(fragment.searchTitle, false);
    }
}
