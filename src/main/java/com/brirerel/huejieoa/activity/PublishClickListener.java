/*
 * Debounced click handler that calls PublishNoticeActivity.publish; the superclass ignores taps
 * that land before it re-enables, so a quick double tap publishes once.
 */
package com.brirerel.huejieoa.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PublishClickListener extends DebouncingOnClickListener {
    final PublishNoticeActivity$$ViewBinder binder;
    final PublishNoticeActivity activity;

    PublishClickListener(PublishNoticeActivity$$ViewBinder binder, PublishNoticeActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        this.activity.publish();
    }
}
