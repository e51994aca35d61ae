/*
 * Calls WorkSubmitActivity.blyh for a debounced click on the bound view.
 */
package com.brirerel.huejieoa.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class WorkSubmitBlyhClickListener extends DebouncingOnClickListener {
    final WorkSubmitActivity$$ViewBinder binder;

    final WorkSubmitActivity activity;

    WorkSubmitBlyhClickListener(WorkSubmitActivity$$ViewBinder binder, WorkSubmitActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        // The view argument is ignored; clicks arriving before the debouncer re-enables are
        // dropped.
        this.activity.blyh();
    }
}
