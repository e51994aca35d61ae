/*
 * Forwards a debounced click to JieKuanSqActivity.fujian.
 */
package com.brirerel.huejieoa.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class JieKuanSqFujianClickListener extends DebouncingOnClickListener {
    final JieKuanSqActivity$$ViewBinder binder;
    final JieKuanSqActivity activity;

    JieKuanSqFujianClickListener(JieKuanSqActivity$$ViewBinder binder, JieKuanSqActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        // The clicked view is not passed on; repeated taps before the debouncer re-enables clicks
        // are dropped.
        this.activity.fujian();
    }
}
