/*
 * Debounced click handler created by ChooseBlyhActivity's view binder. Each accepted tap calls the
 * activity's back method, and quick repeat taps are filtered out first.
 */
package com.brirerel.huejieoa.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ChooseBlyhBackListener extends DebouncingOnClickListener {
    final ChooseBlyhActivity$$ViewBinder binder;
    final ChooseBlyhActivity activity;

    ChooseBlyhBackListener(ChooseBlyhActivity$$ViewBinder binder, ChooseBlyhActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.back();
    }
}
