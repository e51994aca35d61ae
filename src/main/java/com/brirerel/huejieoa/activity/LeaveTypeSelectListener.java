/*
 * Records the chosen leave type's name and code on the activity, shows the name, and shows or
 * hides the annual-leave section.
 */
package com.brirerel.huejieoa.activity;

import android.view.View;

import com.brirerel.huejieoa.app.App;

import ui.widget.picker.view.OptionPickerDialog;

/**
 * 请假业务类型选择监听
 */
class LeaveTypeSelectListener implements OptionPickerDialog.ChoiceListener<String> {
    private final LeaveActivity activity;

    LeaveTypeSelectListener(LeaveActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChoice(int which, String text) {
        activity.leaveTypeName = text;
        // The code is looked up by picker index, so leaveTypeIds must be in the same order as the
        // names given to the picker.
        activity.leaveTypeCode = activity.leaveTypeIds.get(which);
        activity.tv_type.setText(text);

        // Only the annual-leave type shows the section and asks the presenter for the remaining
        // days of the user id stored under SFU_ID.
        if ("年假".equals(text)) {
            activity.llYearVacation.setVisibility(View.VISIBLE);
            activity.leavePresenter.loadRemainderAnnual(App.sp.getString("SFU_ID"), activity);
        } else {
            activity.llYearVacation.setVisibility(View.GONE);
        }
    }
}
