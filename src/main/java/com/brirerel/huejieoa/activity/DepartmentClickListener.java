/*
 * Debounced click listener that opens department selection on the Dispatchctivity screen.
 */
package com.brirerel.huejieoa.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DepartmentClickListener extends DebouncingOnClickListener {
    final Dispatchctivity$$ViewBinder binder;
    final Dispatchctivity activity;

    DepartmentClickListener(Dispatchctivity$$ViewBinder binder, Dispatchctivity activity) {
        this.binder=binder;
        this.activity=activity;
    }

    @Override
    public void doClick(View p0) {
        // The base class filters out rapid repeat clicks before doClick is called.
        activity.chooseDepartment();
    }
}
