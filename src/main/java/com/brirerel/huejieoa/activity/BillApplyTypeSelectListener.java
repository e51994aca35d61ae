/*
 * Applies a choice from a Department picker: stores it as currentDept, shows its name in tvZplb
 * and clears tvYjje.
 */
package com.brirerel.huejieoa.activity;

import com.brirerel.huejieoa.bean.Department;

import ui.widget.picker.view.OptionPickerDialog;

class BillApplyTypeSelectListener implements OptionPickerDialog.ChoiceListener<Department> {
    final BillApplyActivity activity;

    BillApplyTypeSelectListener(BillApplyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChoice(int index, Department department) {
        this.activity.currentDept = department;
        this.activity.tvZplb.setText(department.getSFD_Name());
        // Any earlier text in tvYjje is dropped on every new choice.
        this.activity.tvYjje.setText("");
    }
}
