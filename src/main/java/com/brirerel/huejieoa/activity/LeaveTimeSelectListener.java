/*
 * Writes the date and time chosen in a DateTimePicker into the TextView given at construction. The
 * activity field is held but not read here.
 */
package com.brirerel.huejieoa.activity;

import android.widget.TextView;

import lib.picker.view.widget.DateTimePicker;

class LeaveTimeSelectListener implements DateTimePicker.OnDateTimeSelectedListener {
    final LeaveActivity activity;
    /**
     * The view that receives the text, fixed for the life of this listener.
     */
    final TextView view;

    LeaveTimeSelectListener(LeaveActivity activity, TextView view) {
        this.activity = activity;
        this.view = view;
    }

    @Override
    public void onDateTimeSelected(String year, String month, String day, String hour, String minute) {
        // Shows "year-month-day hour:minute" from the parts as given.
        view.setText(year + "-" + month + "-" + day + " " + hour + ":" + minute);
    }
}
