/*
 * Writes a picked date and time into a text view as year-month-day hour:minute.
 */
package com.brirerel.huejieoa.fragment

import android.widget.TextView
import lib.picker.view.widget.DateTimePicker

internal class DateTimePickerCallback (private val view : TextView): DateTimePicker.OnDateTimeSelectedListener {
    override fun onDateTimeSelected(year: String?, month: String?, day: String?, hour: String?, minute: String?) {
        // The parts go in unchanged, so any zero padding comes from the picker's strings.
        view.text = "$year-$month-$day $hour:$minute"
    }
}
