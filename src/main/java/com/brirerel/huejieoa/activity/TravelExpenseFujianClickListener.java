/*
 * Forwards a debounced click on the fujian row to TravelExpenseActivity.onMRlFujianClicked.
 */
package com.brirerel.huejieoa.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class TravelExpenseFujianClickListener extends DebouncingOnClickListener {
    final TravelExpenseActivity$$ViewBinder binder;
    final TravelExpenseActivity activity;

    TravelExpenseFujianClickListener(TravelExpenseActivity$$ViewBinder binder, TravelExpenseActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        // The view argument is ignored; taps arriving before the debouncer re-enables clicks are
        // dropped.
        this.activity.onMRlFujianClicked();
    }
}
