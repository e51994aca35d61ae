/*
 * Debounced click handler from NoticeDetailActivity's view binder. Each tap that survives
 * DebouncingOnClickListener's repeat filter calls the activity's back method.
 */
package com.brirerel.huejieoa.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class NoticeDetailBackListener extends DebouncingOnClickListener {
    final NoticeDetailActivity$$ViewBinder binder;
    final NoticeDetailActivity activity;

    NoticeDetailBackListener(NoticeDetailActivity$$ViewBinder binder, NoticeDetailActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.back();
    }
}
