/*
 * Forwards clicks on a bound view to the reset-password activity's reset method, keeping the view
 * binder and activity it was built with. The debouncing base class drops rapid repeat clicks.
 */
package com.brirerel.huejieoa.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

 class ResetPwdClickListener extends DebouncingOnClickListener
{
    final ResetPwdActivity$$ViewBinder binder;
    final ResetPwdActivity activity;

    ResetPwdClickListener(ResetPwdActivity$$ViewBinder resetpwdactivity_viewbinder, ResetPwdActivity resetpwdactivity)
    {
        super();
        binder = resetpwdactivity_viewbinder;
        activity = resetpwdactivity;
    }

    @Override
    public void doClick(View view)
    {
        activity.reset();
    }
}
