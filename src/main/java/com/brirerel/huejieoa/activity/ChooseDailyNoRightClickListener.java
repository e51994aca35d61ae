/*
 * Debounced click listener built from a ChooseDailyNoActivity view binder and its target; each
 * accepted click calls onTvRightViewClicked() on that activity.
 */
package com.brirerel.huejieoa.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ChooseDailyNoRightClickListener extends DebouncingOnClickListener {
    final ChooseDailyNoActivity activity;
    final ChooseDailyNoActivity$$ViewBinder binder;

    ChooseDailyNoRightClickListener(ChooseDailyNoActivity$$ViewBinder binder, ChooseDailyNoActivity target) {
        this.binder = binder;
        activity = target;
    }

    @Override
    public void doClick(View view) {
        activity.onTvRightViewClicked();
    }
}
