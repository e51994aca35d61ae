/*
 * Calls the contact activity's back method when the bound view is clicked. The ButterKnife
 * debouncing base drops rapid repeat clicks before doClick runs.
 */
package com.brirerel.huejieoa.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ChooseContactBackClickListener extends DebouncingOnClickListener {

    final ChooseContactActivity$$ViewBinder binder;
    final ChooseContactActivity activity;

    ChooseContactBackClickListener(ChooseContactActivity$$ViewBinder binder, ChooseContactActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View p0) {
        activity.back();
    }
}
