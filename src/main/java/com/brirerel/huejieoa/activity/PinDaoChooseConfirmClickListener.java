/*
 * Calls PinDaoChooseActivity.confirm for a debounced click on the bound view.
 */
package com.brirerel.huejieoa.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PinDaoChooseConfirmClickListener extends DebouncingOnClickListener {
    final PinDaoChooseActivity$$ViewBinder binder;
    final PinDaoChooseActivity activity;

    PinDaoChooseConfirmClickListener(PinDaoChooseActivity$$ViewBinder binder, PinDaoChooseActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        // The view argument is ignored; a quick second tap is dropped by the debouncer, so confirm
        // runs once.
        this.activity.confirm();
    }
}
