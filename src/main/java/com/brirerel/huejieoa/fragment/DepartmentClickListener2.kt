package com.brirerel.huejieoa.fragment

import android.view.View
import app.common.util.DepartmentUtils

//部门的点击监听
class DepartmentClickListener2(val fragment:ApplyFragment):View.OnClickListener {
    override fun onClick(v: View?) {
        // Loads departments with the current department's code, and the choice is handled by
        // DepartmentSelectListener3.
        fragment.getModel().loadDepartments(DepartmentUtils.companyId(),
            fragment.getCurrentDepartment().departmentCode,
            DepartmentSelectListener3(this)
        )
    }

}
