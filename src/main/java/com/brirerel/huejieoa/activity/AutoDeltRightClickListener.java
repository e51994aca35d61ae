/*
 * Debounced click handler created by AutoDeltActivity's view binder. An accepted tap calls the
 * activity's right method, and DebouncingOnClickListener collapses rapid repeat taps.
 */
package com.brirerel.huejieoa.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AutoDeltRightClickListener extends DebouncingOnClickListener {
    final AutoDeltActivity$$ViewBinder binder;
    final AutoDeltActivity activity;

    AutoDeltRightClickListener(AutoDeltActivity$$ViewBinder binder, AutoDeltActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.right();
    }
}
