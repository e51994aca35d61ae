/*
 * Sends a debounced click on the travel-number chooser to the activity's onViewClicked, which
 * takes no arguments.
 */
package com.brirerel.huejieoa.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ChooseTravelNoClickListener extends DebouncingOnClickListener {
    final ChooseTravelNoActivity$$ViewBinder binder;

    final ChooseTravelNoActivity activity;

    ChooseTravelNoClickListener(ChooseTravelNoActivity$$ViewBinder binder, ChooseTravelNoActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        // The clicked view is not forwarded, so each view bound to this listener triggers the same
        // call.
        this.activity.onViewClicked();
    }
}
