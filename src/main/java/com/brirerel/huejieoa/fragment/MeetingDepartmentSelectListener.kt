/*
 * Applies a department chosen for a meeting by showing it, storing it with its picker index and
 * showing the inner department row only for branch departments. If a branch department differs
 * from the name now shown, it asks the parent ApplyFragment's znDepartmentModel to load
 * departments for its sfD_ID. It also clears the earlier inner department choice.
 */
package com.brirerel.huejieoa.fragment

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.brirerel.huejieoa.R
import app.constant.AppConstants
import com.brirerel.huejieoa.bean.Department
import ui.widget.picker.view.OptionPickerDialog

internal class MeetingDepartmentSelectListener(val clickListener: MeetingDepartmentClickListener) : OptionPickerDialog.ChoiceListener<Department> {
    override fun onChoice(position: Int, item: Department) {
        item.also {
            // 部门发生变化时重新加载部门列表，并清空已选的部门
            if (AppConstants.isBranchDept(it.sfD_Name)) {
                val nowDepartmentName = clickListener.fragment.requireView().findViewById<TextView>(R.id.tv_meeting_department).text
                // The label is read before it is overwritten below, so choosing the same branch
                // again keeps the inner choice.
                if (nowDepartmentName != it.sfD_Name) {
                    (clickListener.fragment.parentFragment as ApplyFragment).znDepartmentModel.loadDepartments(clickListener.fragment.parentFragment as ApplyFragment, it.sfD_ID)
                    clickListener.fragment.requireView().findViewById<TextView>(R.id.tv_department_in).setText("")
                    clickListener.fragment.nsDepartment = Department()
                }
            }
            clickListener.fragment.requireView().findViewById<TextView>(R.id.tv_meeting_department).setText(it.sfD_Name)
            clickListener.fragment.department = it

            clickListener.fragment.department.count = position

            clickListener.fragment.requireView().findViewById<LinearLayout>(R.id.ll_department_in).visibility= if (AppConstants.isBranchDept(it.sfD_Name)) View.VISIBLE else View.GONE
        }
    }

}
