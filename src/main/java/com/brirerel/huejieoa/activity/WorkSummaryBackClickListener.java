/*
 * Debounced click listener built from a WorkSummaryActivity view binder and its target; each
 * accepted click calls back() on that activity.
 */
package com.brirerel.huejieoa.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class WorkSummaryBackClickListener extends DebouncingOnClickListener {
    final WorkSummaryActivity$$ViewBinder binder;
    final WorkSummaryActivity activity;

    WorkSummaryBackClickListener(WorkSummaryActivity$$ViewBinder binder, WorkSummaryActivity target) {
        this.binder = binder;
        this.activity = target;
    }

    @Override
    public void doClick(View view) {
        activity.back();
    }
}
