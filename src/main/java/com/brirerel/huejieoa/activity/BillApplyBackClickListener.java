/*
 * Passes the tapped view itself to onViewClicked, which the activity shares with other click
 * listeners; the binder is only stored.
 */
package com.brirerel.huejieoa.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced and forwards the clicked view. Shares onViewClicked(View) with
 * BillApplyFujianClickListener.
 */
class BillApplyBackClickListener extends DebouncingOnClickListener {
    final BillApplyActivity$$ViewBinder binder;
    final BillApplyActivity activity;

    BillApplyBackClickListener(BillApplyActivity$$ViewBinder binder, BillApplyActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        // DebouncingOnClickListener calls doClick only for a click not dropped as a rapid repeat.
        this.activity.onViewClicked(view);
    }
}
