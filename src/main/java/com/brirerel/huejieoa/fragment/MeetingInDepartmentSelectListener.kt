/*
 * Applies an inner department choice by showing its name in tv_department_in and storing the item
 * as nsDepartment.
 */
package com.brirerel.huejieoa.fragment

import android.widget.TextView
import com.brirerel.huejieoa.R
import com.brirerel.huejieoa.bean.Department
import ui.widget.picker.view.OptionPickerDialog

internal class MeetingInDepartmentSelectListener(val clickListener: MeetingInDepartmentClickListener) : OptionPickerDialog.ChoiceListener<Department> {
    override fun onChoice(position: Int, item: Department) {
        clickListener.fragment.requireView().findViewById<TextView>(R.id.tv_department_in).setText(item.sfD_Name)
        item.apply {
            clickListener.fragment.nsDepartment = this
            // The position is kept on the item so that the next picker opens at the same row.
            clickListener.fragment.nsDepartment.count = position
        }
    }
}
