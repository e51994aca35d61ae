/*
 * Debounced click handler from TravelExpenseListActivity's view binder. An accepted tap on the
 * back icon calls the activity's onViewClicked, which closes the screen.
 */
package com.brirerel.huejieoa.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class TravelExpenseBackListener extends DebouncingOnClickListener {
    final TravelExpenseListActivity$$ViewBinder binder;
    final TravelExpenseListActivity activity;

    TravelExpenseBackListener(TravelExpenseListActivity$$ViewBinder binder, TravelExpenseListActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onViewClicked();
    }
}
