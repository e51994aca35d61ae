package com.brirerel.huejieoa.fragment

import android.view.View

/**
 * 出差申请提交点击监听
 *
 */
class InnerDepartmentClickListener(val fragment: ApplyFragment) : View.OnClickListener {

    override fun onClick(v: View) {
        // Opens the loaded inner departments at the index chosen last time. The choice is handled by
        // InnerDepartmentSelectListener.
        fragment.znDepartmentModel.showPicker(fragment.departments, fragment.departmentInfo.count, InnerDepartmentSelectListener<Any?>(this))
    }
}
