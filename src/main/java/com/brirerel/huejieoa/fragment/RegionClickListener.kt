package com.brirerel.huejieoa.fragment

import android.view.View
import com.brirerel.huejieoa.bean.Region

/**
 * Click handler for the apply submit action.
 */
class RegionClickListener(val fragment: ApplyFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Offers the two regions (境内, 境外) with the selected one preselected.
        fragment.model.bindListAt(listOf(Region(), Region(1, 2, "境外")), fragment.region.index, RegionSelectListener(this))
    }
}
