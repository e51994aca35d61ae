/*
 * Opens the meeting department picker over the list from DepartmentUtils, starting at
 * department.count, and passes the choice to MeetingDepartmentSelectListener.
 */
package com.brirerel.huejieoa.fragment

import android.view.View
import app.common.util.DepartmentUtils
import com.brirerel.huejieoa.activity.presenter.DepartmentPresenter

internal class MeetingDepartmentClickListener(internal val fragment: MeetingInfoFragment, private val picker: DepartmentPresenter) : View.OnClickListener {
    override fun onClick(view: View) {
        picker.bindListAt(DepartmentUtils.getDepartments(), fragment.department.count, MeetingDepartmentSelectListener(this))
    }
}
