/*
 * Shows the chosen region's name in the region field and keeps the Region on the fragment.
 */
package com.brirerel.huejieoa.fragment

import android.widget.TextView
import com.brirerel.huejieoa.bean.Region
import ui.widget.picker.view.OptionPickerDialog
import com.brirerel.huejieoa.R.id as ViewIds

//选择区域监听
class RegionSelectListener(private val outer:RegionClickListener): OptionPickerDialog.ChoiceListener<Region>{
    override fun onChoice(position: Int, data: Region) {
        outer.fragment.requireView().findViewById<TextView>(ViewIds.tv_load_region).text = data.name
        outer.fragment.region = data
    }

}
