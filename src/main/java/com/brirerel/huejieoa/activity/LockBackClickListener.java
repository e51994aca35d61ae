/*
 * Calls LockActivity.back for a debounced click on the bound view.
 */
package com.brirerel.huejieoa.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LockBackClickListener extends DebouncingOnClickListener {
    final LockActivity$$ViewBinder binder;
    final LockActivity activity;

    LockBackClickListener(LockActivity$$ViewBinder binder, LockActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        // The view argument is ignored; clicks before the debouncer re-enables are dropped.
        this.activity.back();
    }
}
