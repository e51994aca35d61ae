/*
 * Option-picker callback for Department items: it shows the picked department's name in the
 * fragment's tv_yjje field and changes nothing else on the fragment.
 */
package com.brirerel.huejieoa.fragment;

import com.brirerel.huejieoa.bean.Department;

import ui.widget.picker.view.OptionPickerDialog;

class CheckAccessAmountPickListener implements OptionPickerDialog.ChoiceListener<Department> {
  final CheckAccessFragment fragment;

  CheckAccessAmountPickListener(CheckAccessFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onChoice(int position, final Department s) {
    fragment.tv_yjje.setText(s.getSFD_Name());
  }
}
