/*
 * Handles a pay type chosen in the option picker by showing its name and storing it on the
 * fragment.
 */
package com.brirerel.huejieoa.fragment

import android.widget.TextView
import com.brirerel.huejieoa.R
import com.brirerel.huejieoa.bean.Department
import ui.widget.picker.view.OptionPickerDialog

internal class ApplyPayTypeSelectListener(val clickListener: ApplyPayTypeClickListener) : OptionPickerDialog.ChoiceListener<Department> {
    override fun onChoice(position: Int, item: Department) {
        clickListener.fragment.requireView().findViewById<TextView>(R.id.tv_pay_type).text = item.sfD_Name
        clickListener.fragment.payType = item
        // The index is stored on the new item so that the next picker opens at this row.
        clickListener.fragment.payType.count = position
    }
}
