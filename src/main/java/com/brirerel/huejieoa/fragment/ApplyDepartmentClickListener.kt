package com.brirerel.huejieoa.fragment

import android.view.View
import app.common.util.DepartmentUtils

//部门的点击监听
class ApplyDepartmentClickListener(val fragment:ApplyFragment):View.OnClickListener {
    override fun onClick(v: View?) {
        // Opens the departments at the current department's index, and the choice is handled by
        // ApplyDepartmentSelectListener.
        fragment.model.bindListAt(DepartmentUtils.getDepartments(),
            fragment.department.count,
            ApplyDepartmentSelectListener(this)
        )
    }

}
