package com.brirerel.huejieoa.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards a debounced click to GuestSettingActivity.clean(), so a quick double tap calls it
 * once.
 */
class GuestSettingCleanClickListener extends DebouncingOnClickListener {
    final GuestSettingActivity$$ViewBinder binder;
    final GuestSettingActivity activity;

    GuestSettingCleanClickListener(GuestSettingActivity$$ViewBinder binder, GuestSettingActivity target) {
        this.binder = binder;
        this.activity = target;
    }

    @Override
    public void doClick(View view) {
        activity.clean();
    }
}
