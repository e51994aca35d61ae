/*
 * Writes the date chosen in the date picker into the given text view. It joins year, month and day
 * with dashes in that order, using the strings exactly as the picker passes them.
 */
package com.brirerel.huejieoa.fragment;

import android.widget.TextView;

import lib.picker.view.widget.DatePicker;

class QingJiaDashTextCallback implements DatePicker.OnDateSelectedListener {
    final QingJiaFragment fragment;
    final TextView textView;

    QingJiaDashTextCallback(QingJiaFragment fragment, TextView textView) {
        this.fragment = fragment;
        this.textView = textView;
    }

    @Override
    public void onDateSelected(String year, String month, String day) {
        textView.setText(year + "-" + month + "-" + day);
    }
}
