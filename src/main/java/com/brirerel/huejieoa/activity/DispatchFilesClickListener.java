/*
 * Handles clicks on Dispatchctivity's attachment control for its view binder.
 * DebouncingOnClickListener filters out rapid repeat clicks, and each accepted click calls
 * activity.fujian().
 */
package com.brirerel.huejieoa.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DispatchFilesClickListener extends DebouncingOnClickListener {
    final Dispatchctivity$$ViewBinder binder;
    final Dispatchctivity activity;

    DispatchFilesClickListener(Dispatchctivity$$ViewBinder binder, Dispatchctivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.fujian();
    }
}
