/*
 * Handles a leave-type choice from a QingJiaFragment picker: it stores the chosen name and the ID
 * at the same position, shows the name, and for 年假 reveals the annual-leave block and calls
 * presenter.loadRemainderAnnual with the stored SFU_ID.
 */
package com.brirerel.huejieoa.fragment;

import android.view.View;

import com.brirerel.huejieoa.app.App;

import ui.widget.picker.view.OptionPickerDialog;

class VacationTypeListener implements OptionPickerDialog.ChoiceListener<String> {
    final QingJiaFragment  owner;

    VacationTypeListener(QingJiaFragment  owner) {
        this.owner = owner;
    }


    @Override
    public void onChoice(int position, String item) {
        owner.leaveTypeName = item;
        // position indexes leaveTypeIds, so that list must line up item for item with the picker's
        // choices.
        owner.leaveType = owner.leaveTypeIds.get(position);
        owner.tv_qjlx.setText(item);
        if("年假".equals(item)) {//显示年假信息
            owner.llYearVacation.setVisibility(View.VISIBLE);
            owner.presenter.loadRemainderAnnual(App.sp.getString("SFU_ID"), owner);
        } else {
            // Any other type hides the block again, covering a switch away from 年假.
            owner.llYearVacation.setVisibility(View.GONE);
        }
    }
}
