/*
 * Handles clicks on ChooseActivity's back control for its view binder. DebouncingOnClickListener
 * filters out rapid repeat clicks, and each accepted click calls activity.back().
 */
package com.brirerel.huejieoa.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ChooseBackClickListener extends DebouncingOnClickListener {
    final ChooseActivity$$ViewBinder binder;
    final ChooseActivity activity;

    ChooseBackClickListener(ChooseActivity$$ViewBinder binder, ChooseActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.back();
    }
}
