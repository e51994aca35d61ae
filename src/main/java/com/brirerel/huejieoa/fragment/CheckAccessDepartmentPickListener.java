/*
 * Option-picker callback that stores the picked Department in the fragment's department field and
 * shows its name in tv_zplx.
 */
package com.brirerel.huejieoa.fragment;

import com.brirerel.huejieoa.bean.Department;

import ui.widget.picker.view.OptionPickerDialog;

class CheckAccessDepartmentPickListener implements OptionPickerDialog.ChoiceListener<Department> {
  final CheckAccessFragment fragment;

  CheckAccessDepartmentPickListener(CheckAccessFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onChoice(int position, final Department s) {
    fragment.department = s;
    fragment.tv_zplx.setText(s.getSFD_Name());
    // Clearing tv_yjje means a value chosen before the department changed is no longer shown.
    fragment.tv_yjje.setText("");
  }
}
