/*
 * Forwards clicks on a bound view to the news approval activity's onViewClicked, passing the
 * clicked view so one handler can branch on which view was tapped. The debouncing base class drops
 * rapid repeat clicks before they reach it.
 */
package com.brirerel.huejieoa.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

 class NewsApprovalSubmitClickListener extends DebouncingOnClickListener
{
    final NewsApprovalApplyActivity$$ViewBinder binder;
    final NewsApprovalApplyActivity activity;

    NewsApprovalSubmitClickListener(NewsApprovalApplyActivity$$ViewBinder newsapprovalapplyactivity_viewbinder, NewsApprovalApplyActivity newsapprovalapplyactivity)
    {
        super();
        binder = newsapprovalapplyactivity_viewbinder;
        activity = newsapprovalapplyactivity;
    }

    @Override
    public void doClick(View view)
    {
        activity.onViewClicked(view);
    }
}
