/*
 * Debounced click handler that the seal-apply view binder attaches; each accepted click calls the
 * activity's submit method, so quick double taps do not submit twice.
 */
package com.brirerel.huejieoa.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SealApplySubmitListener extends DebouncingOnClickListener {
    private final SealApplyActivity$$ViewBinder binder;
    private final SealApplyActivity activity;

    SealApplySubmitListener(SealApplyActivity$$ViewBinder binder, SealApplyActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.submit();
    }
}
