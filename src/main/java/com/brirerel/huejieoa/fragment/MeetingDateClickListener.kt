/*
 * On a click, opens the fragment's date picker for the meeting-date TextView. That TextView is
 * looked up in the fragment's current view.
 */
package com.brirerel.huejieoa.fragment

import android.view.View
import android.widget.TextView
import com.brirerel.huejieoa.R.id as ViewIds

internal class MeetingDateClickListener(private val fragment: MeetingInfoFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        fragment.showDatePicker(fragment.requireView().findViewById<TextView>(ViewIds.tv_meeting_date))
    }
}
