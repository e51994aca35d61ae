package com.brirerel.huejieoa.fragment;

import com.github.jdsjlzx.interfaces.OnLoadMoreListener;

class OfficeInfoRefreshListener implements OnLoadMoreListener {
    final OfficeInfoFragment officeFragment;

    OfficeInfoRefreshListener(OfficeInfoFragment fragment) {
        this.officeFragment = fragment;
    }

    @Override
    public void onLoadMore() {
        // Load-more appends the next page for the current keyword, so an active search survives
        // paging.
        officeFragment.loadNotices(officeFragment.keyword, false);
    }
}
