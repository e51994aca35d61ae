/*
 * Picker callback for JieKuanSqActivity's department choice. It stores the picked name and its
 * looked-up id, shows the name in tv_szbm, and switches et_xmdm's hint between optional and
 * required.
 */
package com.brirerel.huejieoa.activity;

import ui.widget.picker.view.OptionPickerDialog;

class DepartmentSelectCallback implements OptionPickerDialog.ChoiceListener<String> {
    final JieKuanSqActivity activity;

    DepartmentSelectCallback(JieKuanSqActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChoice(int index, String departmentName) {
        // Check if project code is optional for this department
        if (this.activity.loanType.equals(this.activity.loanTypes[0]) &&
                this.activity.isDepartmentName(departmentName)) {
            this.activity.et_xmdm.setHint("请输入（选填）");
        } else {
            this.activity.et_xmdm.setHint("请输入（必填）");
        }

        this.activity.deptName = departmentName;
        this.activity.tv_szbm.setText(departmentName);
        this.activity.deptId = this.activity.getDeptIdByName(departmentName);
    }
}
