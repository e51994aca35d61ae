/*
 * Debounced click listener that calls startTime() on LeaveActivity when its view is tapped.
 */
package com.brirerel.huejieoa.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class StartTimeClickListener extends DebouncingOnClickListener {
    final LeaveActivity$$ViewBinder binder;
    final LeaveActivity activity;

    StartTimeClickListener(LeaveActivity$$ViewBinder binder, LeaveActivity activity) {
        this.binder=binder;
        this.activity=activity;
    }

    @Override
    public void doClick(View p0) {
        activity.startTime();
    }
}
