/*
 * doClick calls fujian() on the LeaveActivity passed in at construction, once the debouncing base
 * class has let the click through.
 */
package com.brirerel.huejieoa.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LeaveFujianClickListener extends DebouncingOnClickListener {

    private final LeaveActivity$$ViewBinder binder;
    private final LeaveActivity activity;

    LeaveFujianClickListener(LeaveActivity$$ViewBinder binder, LeaveActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.fujian();
    }
}
