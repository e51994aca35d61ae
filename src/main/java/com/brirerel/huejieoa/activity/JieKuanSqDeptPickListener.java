package com.brirerel.huejieoa.activity;

import ui.widget.picker.view.OptionPickerDialog;

/**
 * Takes the picked department as the applying one: its name is shown, and its id is looked up in
 * the departments list that szbm() built in the same order.
 */
class JieKuanSqDeptPickListener implements OptionPickerDialog.ChoiceListener<String> {
    final JieKuanSqActivity activity;

    JieKuanSqDeptPickListener(JieKuanSqActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChoice(int position, String name) {
        activity.deptName = name;
        activity.deptId = activity.getDeptIdByName(name);
        activity.tv_szbm.setText(name);
    }
}
