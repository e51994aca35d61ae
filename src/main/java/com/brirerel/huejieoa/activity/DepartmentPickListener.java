/*
 * Takes the department chosen in an option picker dialog, stores it on NewsApprovalApplyActivity
 * and shows its SFD_Name in tv_sqbm, so the stored value and the label always change together.
 */
package com.brirerel.huejieoa.activity;

import com.brirerel.huejieoa.bean.Department;

import ui.widget.picker.view.OptionPickerDialog;

class DepartmentPickListener implements OptionPickerDialog.ChoiceListener<Department> {
    final NewsApprovalApplyActivity activity;

    DepartmentPickListener(NewsApprovalApplyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChoice(int position, Department department) {
        activity.department = department;
        activity.tv_sqbm.setText(department.getSFD_Name());
    }
}
