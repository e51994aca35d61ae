/*
 * Applies a business type chosen in the option picker to the fragment behind EvectionClickListener
 * by showing its name and keeping the bean.
 */
package com.brirerel.huejieoa.fragment

import android.widget.TextView
import com.brirerel.huejieoa.R
import com.brirerel.huejieoa.bean.SelectBean
import ui.widget.picker.view.OptionPickerDialog

internal class EvectionBusinessTypeItemListener(val clickListener: EvectionClickListener) : OptionPickerDialog.ChoiceListener<SelectBean> {
    override fun onChoice(position: Int, item: SelectBean) {
        clickListener.fragment.requireView().findViewById<TextView>(R.id.tv_business_type).setText(item.name)
        // Unlike the department pickers, no picker index is saved here.
        clickListener.fragment.selectBean = item
    }
}
