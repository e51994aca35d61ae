/*
 * Writes the picker's chosen year, month and day into the given text view, joined by hyphens.
 */
package com.brirerel.huejieoa.fragment

import android.widget.TextView
import lib.picker.view.widget.DatePicker

/**
 * 日期选择框回调，把选中的日期写入文本框
 *
 */
internal class DateTextSetter(private val textView: TextView) : DatePicker.OnDateSelectedListener {

    override fun onDateSelected(year: String, month: String, day: String) {
        textView.text = "$year-$month-$day"
    }
}
