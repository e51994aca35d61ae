package com.brirerel.huejieoa.fragment

import android.view.View
import app.common.util.DepartmentUtils

/**
 * Click handler for the apply submit action.
 */
class ApplySubmitClickListener(private val fragment: ApplyFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Requests with the current department id and the selected region code.
        fragment.model.bindListAt(DepartmentUtils.currentId(), fragment.region.code, RegionSelectListener(this))
    }
}
