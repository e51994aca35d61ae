/*
 * Forwards a debounced click on a bound view of the leave screen to LeaveActivity.sqbm, keeping
 * the view binder and activity it was constructed with.
 */
package com.brirerel.huejieoa.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LeaveDepartmentClickListener extends DebouncingOnClickListener {
    final LeaveActivity$$ViewBinder binder;
    final LeaveActivity activity;

    LeaveDepartmentClickListener(LeaveActivity$$ViewBinder binder, LeaveActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.sqbm();
    }
}
