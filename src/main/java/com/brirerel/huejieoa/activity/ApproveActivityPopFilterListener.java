/*
 * Routes a click to ApproveActivity.pop_filter() through ButterKnife's DebouncingOnClickListener,
 * which drops further clicks on any such listener until the main thread's next pass.
 */
package com.brirerel.huejieoa.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ApproveActivityPopFilterListener extends DebouncingOnClickListener {

    private final ApproveActivity$$ViewBinder binder;
    private final ApproveActivity activity;

    ApproveActivityPopFilterListener(ApproveActivity$$ViewBinder binder, ApproveActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.pop_filter();
    }
}
