/*
 * Forwards a debounced click on the bill-apply screen to the activity's onViewClicked, passing the
 * clicked view along.
 */
package com.brirerel.huejieoa.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BillApplyFujianClickListener extends DebouncingOnClickListener {
    final BillApplyActivity$$ViewBinder binder;
    final BillApplyActivity activity;

    BillApplyFujianClickListener(BillApplyActivity$$ViewBinder binder, BillApplyActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        // DebouncingOnClickListener drops further clicks until its posted re-enable has run.
        this.activity.onViewClicked(view);
    }
}
