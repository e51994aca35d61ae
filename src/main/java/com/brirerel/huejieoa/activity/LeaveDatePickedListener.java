/*
 * Date-picker listener that writes the chosen year, month and day, joined with hyphens exactly as
 * the picker passes them, into the given TextView.
 */
package com.brirerel.huejieoa.activity;

import android.widget.TextView;

import lib.picker.view.widget.DatePicker;

class LeaveDatePickedListener implements DatePicker.OnDateSelectedListener {
    final LeaveActivity activity;
    final TextView view;

    LeaveDatePickedListener(LeaveActivity activity, TextView view) {
        this.activity = activity;
        this.view = view;
    }

    @Override
    public void onDateSelected(String year, String month, String day) {
        view.setText(year + "-" + month + "-" + day);
    }
}
