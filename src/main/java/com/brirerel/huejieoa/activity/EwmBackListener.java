/*
 * Debounced click handler from EwmActivity's view binder. An accepted tap calls the activity's
 * back method, and rapid repeat taps are ignored.
 */
package com.brirerel.huejieoa.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class EwmBackListener extends DebouncingOnClickListener {
    final EwmActivity$$ViewBinder binder;
    final EwmActivity activity;

    EwmBackListener(EwmActivity$$ViewBinder binder, EwmActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.back();
    }
}
