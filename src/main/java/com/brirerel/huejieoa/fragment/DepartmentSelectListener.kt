/*
 * Receives the option picked in the dialog opened by ApplyPeopleClickListener and stores it in
 * that listener's ApplyFragment.
 */
package com.brirerel.huejieoa.fragment

import android.widget.TextView
import com.brirerel.huejieoa.R.id as ViewIds
import com.brirerel.huejieoa.bean.Department
import ui.widget.picker.view.OptionPickerDialog

class DepartmentSelectListener<T>(private val holder: ApplyPeopleClickListener) : OptionPickerDialog.ChoiceListener<Department> {
    override fun onChoice(index: Int, department: Department) {
        val view = holder.fragment.requireView().findViewById<TextView>(ViewIds.tv_check_plan_money)
        view.text = department.SFD_Name
        holder.fragment.checkPlanMoney = department
        // The picker index is stored in the department's count field, and ApplyPeopleClickListener
        // reads that field as the next preselection.
        holder.fragment.checkPlanMoney.count = index
    }
}
