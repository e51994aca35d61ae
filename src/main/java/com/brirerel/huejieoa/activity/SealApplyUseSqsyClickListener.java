/*
 * Debounced click listener built from a SealApplyUseActivity view binder and its target; each
 * accepted click calls sqsy() on that activity.
 */
package com.brirerel.huejieoa.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SealApplyUseSqsyClickListener extends DebouncingOnClickListener {
    final SealApplyUseActivity$$ViewBinder binder;
    final SealApplyUseActivity activity;

    SealApplyUseSqsyClickListener(SealApplyUseActivity$$ViewBinder binder, SealApplyUseActivity target) {
        this.binder = binder;
        this.activity = target;
    }

    @Override
    public void doClick(View view) {
        activity.sqsy();
    }
}
