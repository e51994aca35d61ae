/*
 * Forwards a debounced click on the right-hand title control to
 * TravelExpenseActivity.onMTvRightClicked.
 */
package com.brirerel.huejieoa.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class TravelExpenseRightClickListener extends DebouncingOnClickListener {
    final TravelExpenseActivity$$ViewBinder binder;
    final TravelExpenseActivity activity;

    TravelExpenseRightClickListener(TravelExpenseActivity$$ViewBinder binder, TravelExpenseActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        // The view argument is ignored; a quick second tap is dropped by the debouncer.
        this.activity.onMTvRightClicked();
    }
}
