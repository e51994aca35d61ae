/*
 * Handles a department chosen in the option picker: the chosen name is turned into a department
 * id, stored as the activity's filter, and shown in the label.
 */
package com.brirerel.huejieoa.activity;

import ui.widget.picker.view.OptionPickerDialog;

class ApproveDepartmentCallback implements OptionPickerDialog.ChoiceListener<String> {
    final ApproveActivity approveActivity;

    ApproveDepartmentCallback(ApproveActivity approveActivity) {
        this.approveActivity = approveActivity;
    }

    @Override
    public void onChoice(final int index, final String text) {
        // The picker passes back only the display text, so the id is found again by looking up the
        // name.
        approveActivity.filterKeyword = approveActivity.findDeptIdByName(text);
        approveActivity.tv_xzbm.setText(text);
    }
}
