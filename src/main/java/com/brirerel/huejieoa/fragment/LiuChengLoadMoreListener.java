/*
 * When the list reaches its end, asks LiuChengFragment for more entries with the current keyword,
 * keeping the loaded entries because clear is false.
 */
package com.brirerel.huejieoa.fragment;

import com.github.jdsjlzx.interfaces.OnLoadMoreListener;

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
