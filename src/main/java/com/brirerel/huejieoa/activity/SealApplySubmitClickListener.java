/*
 * Calls the activity's submit method on a debounced click, so a rapid double tap on the bound view
 * starts at most one submit per debounce window.
 */
package com.brirerel.huejieoa.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SealApplySubmitClickListener extends DebouncingOnClickListener {

    final SealApplyDeprecatedActivity$$ViewBinder binder;
    final SealApplyDeprecatedActivity activity;

    SealApplySubmitClickListener(SealApplyDeprecatedActivity$$ViewBinder binder,
                                 SealApplyDeprecatedActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View p0) {
        activity.submit();
    }
}
