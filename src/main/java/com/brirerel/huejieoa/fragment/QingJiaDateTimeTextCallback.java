/*
 * Writes the date and time chosen in the picker into the given text view as year-month-day, a
 * space, then hour:minute. The five strings are joined unchanged, so any zero padding comes from
 * the picker.
 */
package com.brirerel.huejieoa.fragment;

import android.widget.TextView;

import lib.picker.view.widget.DateTimePicker;

class QingJiaDateTimeTextCallback implements DateTimePicker.OnDateTimeSelectedListener {
    final QingJiaFragment fragment;
    final TextView textView;

    QingJiaDateTimeTextCallback(QingJiaFragment fragment, TextView textView) {
        this.fragment = fragment;
        this.textView = textView;
    }

    @Override
    public void onDateTimeSelected(String year, String month, String day, String hour, String minute) {
        textView.setText(year + "-" + month + "-" + day + " " + hour + ":" + minute);
    }
}
