/*
 * Calls WorkSubmitActivity.submit for a debounced click on the bound view.
 */
package com.brirerel.huejieoa.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class WorkSubmitSubmitClickListener extends DebouncingOnClickListener {
    final WorkSubmitActivity$$ViewBinder binder;

    final WorkSubmitActivity activity;

    WorkSubmitSubmitClickListener(WorkSubmitActivity$$ViewBinder binder, WorkSubmitActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        // A quick double tap reaches submit once, because the debouncer drops clicks until it
        // re-enables.
        this.activity.submit();
    }
}
