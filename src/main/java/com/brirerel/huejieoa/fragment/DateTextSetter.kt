package com.brirerel.huejieoa.fragment

import android.widget.TextView
import d.c.a.b.d_2

/**
 * 日期选择框回调，把选中的日期写入文本框
 *
 */
internal class DateTextSetter(private val textView: TextView) : d_2.c_2 {

    /**
     * The parts are joined with dashes exactly as given. No zero-padding is added.
     */
    override fun a(year: String, month: String, day: String) {
        textView.text = "$year-$month-$day"
    }
}
