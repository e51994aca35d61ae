/*
 * Handles a choice from the department option picker: it shows the chosen department's name in the
 * owner fragment's tv_department_in field and stores the item on that fragment.
 */
package com.brirerel.huejieoa.fragment

import android.widget.TextView
import com.brirerel.huejieoa.R
import com.brirerel.huejieoa.bean.Department
import ui.widget.picker.view.OptionPickerDialog

class InnerDepartmentSelectListener<T>(internal val owner: InnerDepartmentClickListener) : OptionPickerDialog.ChoiceListener<Department> {

    override fun onChoice(index: Int, item: Department) {

        val textView = owner.fragment.requireView().findViewById<TextView>(R.id.tv_department_in)
        textView.text = item.SFD_Name
        owner.fragment.departmentInfo = item
        // The picked index is saved on the stored Department object itself.
        owner.fragment.departmentInfo.count = index
    }
}
