/*
 * Calls DepartmentDetailActivity.back() on a click; the debouncing base class lets only the first
 * click through until its reset runs on the main thread, so a double tap calls back() once.
 */
package com.brirerel.huejieoa.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DepartmentDetailBackListener extends DebouncingOnClickListener {

    private final DepartmentDetailActivity$$ViewBinder binder;
    private final DepartmentDetailActivity activity;

    DepartmentDetailBackListener(DepartmentDetailActivity$$ViewBinder binder, DepartmentDetailActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.back();
    }
}
