/*
 * Stores the picked department text as the activity's departmentId and shows the same text in
 * tv_sqbm; the picker index is ignored.
 */
package com.brirerel.huejieoa.activity;

import ui.widget.picker.view.OptionPickerDialog;

/**
 * 申请部门选择监听
 */
class LeaveDepartmentListener implements OptionPickerDialog.ChoiceListener<String> {
    private final LeaveActivity activity;

    LeaveDepartmentListener(LeaveActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChoice(int which, String text) {
        activity.departmentId = text;
        activity.tv_sqbm.setText(text);
    }
}
