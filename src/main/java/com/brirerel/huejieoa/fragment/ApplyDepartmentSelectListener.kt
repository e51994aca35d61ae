/*
 * Handles the department picked in the picker opened by ApplyDepartmentClickListener. It shows the
 * name, stores the department with its picker position on the fragment, and shows the
 * sub-department row only for consult departments. Switching to a different consult department
 * reloads its sub-departments and clears the earlier sub-department choice.
 */
package com.brirerel.huejieoa.fragment

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import app.constant.AppConstants
import com.brirerel.huejieoa.bean.Department
import ui.widget.picker.view.OptionPickerDialog
import com.brirerel.huejieoa.R.id as ViewIds

//部门的选择监听
class ApplyDepartmentSelectListener(private val outer:ApplyDepartmentClickListener):
    OptionPickerDialog.ChoiceListener<Department>{
    override fun onChoice(position: Int, data: Department) {
        if(AppConstants.isConsultDept(data.SFD_Name)){
            // The displayed name is read before it is overwritten below, so the comparison sees
            // the previous choice.
            val department = outer.fragment. requireView().findViewById<TextView>(ViewIds.tv_department).text
            //部门变化时重新加载部门信息并清空已选的下级部门
            if (department != data.SFD_Name){
                outer.fragment.znDepartmentModel.loadDepartments(outer.fragment, data.SFD_ID)
                outer.fragment.requireView().findViewById<TextView>(ViewIds.tv_department_in).text = ""
                outer.fragment.departmentInfo = Department()
            }
        }
        outer.fragment.requireView().findViewById<TextView>(ViewIds.tv_department).text = data.SFD_Name
        outer.fragment.department = data
        // The position is set on the newly stored department, so the next picker opening starts at
        // this entry.
        outer.fragment.department.count = position
        val linearLayout = outer.fragment.requireView().findViewById<LinearLayout>(ViewIds.ll_department_in)
        linearLayout.visibility = if(AppConstants.isConsultDept(data.SFD_Name)) View.VISIBLE else View.GONE
    }

}
