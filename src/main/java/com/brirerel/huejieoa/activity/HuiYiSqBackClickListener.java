/*
 * Calls HuiYiSqActivity.back for a debounced click on the bound view.
 */
package com.brirerel.huejieoa.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class HuiYiSqBackClickListener extends DebouncingOnClickListener {
    final HuiYiSqActivity$$ViewBinder binder;
    final HuiYiSqActivity activity;

    HuiYiSqBackClickListener(HuiYiSqActivity$$ViewBinder binder, HuiYiSqActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        // DebouncingOnClickListener drops further clicks until its posted re-enable has run, so a
        // quick double tap calls back once.
        this.activity.back();
    }
}
