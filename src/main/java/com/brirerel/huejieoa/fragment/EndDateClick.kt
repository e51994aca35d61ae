/*
 * When clicked, opens the fragment's date picker for the end-date text view, so the chosen date is
 * written there.
 */
package com.brirerel.huejieoa.fragment

import android.view.View
import android.widget.TextView
import com.brirerel.huejieoa.R.id as ViewIds

/**
 * 结束日期点击
 *
 */
internal class EndDateClick(private val fragment: EvectionInfoFragment) : View.OnClickListener {

    override fun onClick(v: View) {
        val textView = fragment.requireView().findViewById(ViewIds.tv_end_date) as TextView
        fragment.showDatePicker(textView)
    }
}
