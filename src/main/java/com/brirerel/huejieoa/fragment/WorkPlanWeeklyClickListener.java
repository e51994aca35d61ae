/*
 * A debounced click listener that calls workFragment.onViewClicked with the tapped view. Taps
 * arriving before the previous one is handled are ignored.
 */
package com.brirerel.huejieoa.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class WorkPlanWeeklyClickListener extends DebouncingOnClickListener {
    final WorkFragment$$ViewBinder binder;
    final WorkFragment workFragment;

    WorkPlanWeeklyClickListener(WorkFragment$$ViewBinder binder, WorkFragment fragment) {
        this.binder = binder;
        this.workFragment = fragment;
    }

    @Override
    public void doClick(View view) {
        workFragment.onViewClicked(view);
    }
}
