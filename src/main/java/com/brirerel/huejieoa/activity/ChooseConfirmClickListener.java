/*
 * Handles clicks on ChooseActivity's confirm control for its view binder.
 * DebouncingOnClickListener filters out rapid repeat clicks, and each accepted click calls
 * activity.confirm().
 */
package com.brirerel.huejieoa.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ChooseConfirmClickListener extends DebouncingOnClickListener {
    final ChooseActivity$$ViewBinder binder;
    final ChooseActivity activity;

    ChooseConfirmClickListener(ChooseActivity$$ViewBinder binder, ChooseActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.confirm();
    }
}
