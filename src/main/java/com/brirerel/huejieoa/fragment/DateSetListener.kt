/*
 * Writes each picked date into the given TextView as year, month and day joined by hyphens; a null
 * part shows as "null".
 */
package com.brirerel.huejieoa.fragment

import android.widget.TextView
import lib.picker.view.widget.DatePicker

class DateSetListener(internal val textView: TextView) : DatePicker.OnDateSelectedListener {

    override fun onDateSelected(year: String?, month: String?, dayOfMonth: String?) {
        textView.text = "$year-$month-$dayOfMonth"
    }
}
