/*
 * Forwards a click on the bound view to PublishNoticeActivity.back(), after
 * DebouncingOnClickListener has passed the click on to doClick and filtered out repeated clicks in
 * quick succession.
 */
package com.brirerel.huejieoa.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BackClickListener extends DebouncingOnClickListener {
    BackClickListener(PublishNoticeActivity$$ViewBinder binder, PublishNoticeActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    final PublishNoticeActivity$$ViewBinder binder;
    final PublishNoticeActivity activity;

    @Override
    public void doClick(View view) {
        activity.back();
    }
}
