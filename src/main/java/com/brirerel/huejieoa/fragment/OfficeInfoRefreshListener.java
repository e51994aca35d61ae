package com.brirerel.huejieoa.fragment;

import app.widget.refresh.listener.OnRefreshListener;

class OfficeInfoRefreshListener implements OnRefreshListener {
    final OfficeInfoFragment officeFragment;

    OfficeInfoRefreshListener(OfficeInfoFragment fragment) {
        this.officeFragment = fragment;
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh reloads with the current keyword, so an active search survives a
        // refresh.
        officeFragment.loadNotices(officeFragment.keyword, false);
    }
}
