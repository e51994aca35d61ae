/*
 * Opens a picker over departments built from AppConstants.budgetRanges, preselecting
 * checkPlanMoney.count; DepartmentSelectListener writes the choice back into the fragment.
 */
package com.brirerel.huejieoa.fragment

import android.view.View
import app.constant.AppConstants

class ApplyPeopleClickListener(val fragment: ApplyFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.model.bindListAt(
            fragment.createDepartments(AppConstants.budgetRanges),
            fragment.checkPlanMoney.count,
            DepartmentSelectListener<Any?>(this)
        )
    }
}
