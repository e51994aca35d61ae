/*
 * Click handler that forwards a click to PublishNoticeActivity.choosePd. ButterKnife's debouncing
 * base class drops rapid repeat clicks before doClick runs.
 */
package com.brirerel.huejieoa.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PublishNoticeClickListener extends DebouncingOnClickListener {
    final PublishNoticeActivity$$ViewBinder binder;
    final PublishNoticeActivity activity;

    PublishNoticeClickListener(PublishNoticeActivity$$ViewBinder binder,
        PublishNoticeActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override public void doClick(View v) {
        activity.choosePd();
    }
}
