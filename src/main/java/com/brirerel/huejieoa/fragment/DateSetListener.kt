package com.brirerel.huejieoa.fragment

import android.widget.TextView
import d.c.a.b.d_2

class DateSetListener(internal val textView: TextView) : d_2.c_2 {

    /**
     * Parts are joined as given with no zero padding, so "3" stays "3".
     */
    override fun a(year: String?, month: String?, dayOfMonth: String?) {
        textView.text = "$year-$month-$dayOfMonth"
    }
}
