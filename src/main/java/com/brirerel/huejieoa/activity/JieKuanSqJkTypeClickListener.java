/*
 * Forwards a debounced click to JieKuanSqActivity.jkType.
 */
package com.brirerel.huejieoa.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class JieKuanSqJkTypeClickListener extends DebouncingOnClickListener {
    final JieKuanSqActivity$$ViewBinder binder;
    final JieKuanSqActivity activity;

    JieKuanSqJkTypeClickListener(JieKuanSqActivity$$ViewBinder binder, JieKuanSqActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        // The clicked view is not passed on; taps arriving before the debouncer re-enables clicks
        // are dropped.
        this.activity.jkType();
    }
}
