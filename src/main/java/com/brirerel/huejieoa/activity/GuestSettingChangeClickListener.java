package com.brirerel.huejieoa.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards a debounced click to GuestSettingActivity.change(), so a quick double tap calls it
 * once.
 */
class GuestSettingChangeClickListener extends DebouncingOnClickListener {
    final GuestSettingActivity$$ViewBinder binder;
    final GuestSettingActivity activity;

    GuestSettingChangeClickListener(GuestSettingActivity$$ViewBinder binder, GuestSettingActivity target) {
        this.binder = binder;
        this.activity = target;
    }

    @Override
    public void doClick(View view) {
        activity.change();
    }
}
