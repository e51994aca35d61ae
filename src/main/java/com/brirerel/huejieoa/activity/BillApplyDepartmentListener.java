/*
 * Handles a department picked in an option picker on the bill-apply screen by writing the chosen
 * department's SFD_Name into the activity's tvYjje text view.
 */
package com.brirerel.huejieoa.activity;

import com.brirerel.huejieoa.bean.Department;

import ui.widget.picker.view.OptionPickerDialog;

class BillApplyDepartmentListener implements OptionPickerDialog.ChoiceListener<Department> {
  final BillApplyActivity activity;

  BillApplyDepartmentListener(BillApplyActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onChoice(int index, Department item) {
    this.activity.tvYjje.setText(item.getSFD_Name());
  }
}
