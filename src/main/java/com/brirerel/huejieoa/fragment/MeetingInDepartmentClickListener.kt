/*
 * Opens the inner department picker over the parent ApplyFragment's departments, starting at
 * nsDepartment.count, so the host must be an ApplyFragment.
 */
package com.brirerel.huejieoa.fragment

import android.view.View

internal class MeetingInDepartmentClickListener(internal val fragment: MeetingInfoFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        val applyFragment = fragment.parentFragment as ApplyFragment
        applyFragment.znDepartmentModel.showPicker(applyFragment.departments, fragment.nsDepartment.count, MeetingInDepartmentSelectListener(this))
    }
}
