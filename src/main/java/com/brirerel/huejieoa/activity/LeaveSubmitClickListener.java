/*
 * Routes a debounced click to LeaveActivity.submit. ButterKnife's debouncing base drops a repeat
 * click that arrives before it re-enables, which limits double submits from quick taps.
 */
package com.brirerel.huejieoa.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * 请假提交按钮
 */
 class LeaveSubmitClickListener extends DebouncingOnClickListener
{
    final LeaveActivity$$ViewBinder binder;
    final LeaveActivity activity;

    LeaveSubmitClickListener(LeaveActivity$$ViewBinder leaveactivity_viewbinder, LeaveActivity leaveactivity)
    {
        super();
        binder = leaveactivity_viewbinder;
        activity = leaveactivity;
    }

    @Override
    public void doClick(View view)
    {
        activity.submit();
    }
}
