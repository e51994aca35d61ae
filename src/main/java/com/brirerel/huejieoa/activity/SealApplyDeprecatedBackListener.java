/*
 * Debounced click handler from SealApplyDeprecatedActivity's view binder. A tap that passes the
 * repeat filter of DebouncingOnClickListener calls the activity's back method.
 */
package com.brirerel.huejieoa.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SealApplyDeprecatedBackListener extends DebouncingOnClickListener {
    final SealApplyDeprecatedActivity$$ViewBinder binder;
    final SealApplyDeprecatedActivity activity;

    SealApplyDeprecatedBackListener(SealApplyDeprecatedActivity$$ViewBinder binder, SealApplyDeprecatedActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.back();
    }
}
