/*
 * Takes the department chosen in a picker dialog, stores it as applicantDept and shows its name in
 * tv_sqbm.
 */
package com.brirerel.huejieoa.activity;

import com.brirerel.huejieoa.bean.Department;

import ui.widget.picker.view.OptionPickerDialog;

class BillApplyDepartmentSelectListener implements OptionPickerDialog.ChoiceListener<Department> {
    final BillApplyActivity activity;

    BillApplyDepartmentSelectListener(BillApplyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChoice(int index, Department department) {
        // The index argument is not used; only the chosen Department object is kept.
        this.activity.applicantDept = department;
        this.activity.tv_sqbm.setText(department.getSFD_Name());
    }
}
