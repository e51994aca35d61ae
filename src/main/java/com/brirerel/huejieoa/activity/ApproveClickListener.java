/*
 * Forwards clicks on a bound view to the activity's xzbm method, keeping the view binder and
 * activity it was built with. The debouncing base class drops repeat clicks in quick succession.
 */
package com.brirerel.huejieoa.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

 class ApproveClickListener extends DebouncingOnClickListener
{
    final ApproveActivity$$ViewBinder binder;
    final ApproveActivity activity;

    ApproveClickListener(ApproveActivity$$ViewBinder approveactivity_viewbinder, ApproveActivity approveactivity)
    {
        super();
        binder = approveactivity_viewbinder;
        activity = approveactivity;
    }

    @Override
    public void doClick(View view)
    {
        activity.xzbm();
    }
}
