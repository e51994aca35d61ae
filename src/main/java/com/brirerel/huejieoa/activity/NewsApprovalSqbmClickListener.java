/*
 * Sends a debounced click to NewsApprovalApplyActivity.onViewClicked and passes the clicked View
 * through unchanged, unlike listeners that call a method with no arguments.
 */
package com.brirerel.huejieoa.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class NewsApprovalSqbmClickListener extends DebouncingOnClickListener {

    private final NewsApprovalApplyActivity$$ViewBinder binder;
    private final NewsApprovalApplyActivity activity;

    NewsApprovalSqbmClickListener(NewsApprovalApplyActivity$$ViewBinder binder, NewsApprovalApplyActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onViewClicked(view);
    }
}
