/*
 * Debounced click listener built from a ChooseDailyNoActivity view binder and its target; each
 * accepted click calls onViewClicked() on that activity.
 */
package com.brirerel.huejieoa.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ChooseDailyNoClickListener extends DebouncingOnClickListener {
    final ChooseDailyNoActivity activity;
    final ChooseDailyNoActivity$$ViewBinder binder;

    ChooseDailyNoClickListener(ChooseDailyNoActivity$$ViewBinder binder, ChooseDailyNoActivity target) {
        this.binder = binder;
        activity = target;
    }

    @Override
    public void doClick(View view) {
        activity.onViewClicked();
    }
}
