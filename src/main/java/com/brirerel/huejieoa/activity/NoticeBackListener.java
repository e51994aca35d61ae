/*
 * Debounced click handler that the notice view binder attaches; each accepted click calls the
 * activity's back method, and quick repeat taps are filtered by the ButterKnife base class.
 */
package com.brirerel.huejieoa.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class NoticeBackListener extends DebouncingOnClickListener {
    private final NoticeActivity$$ViewBinder binder;
    private final NoticeActivity activity;

    NoticeBackListener(NoticeActivity$$ViewBinder binder, NoticeActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.back();
    }
}
