/*
 * Option-picker callback that shows the picked Department's name in tvSzbm and keeps the
 * Department object in the fragment's department field.
 */
package com.brirerel.huejieoa.fragment;

import com.brirerel.huejieoa.bean.Department;

import ui.widget.picker.view.OptionPickerDialog;

class CommentPayDepartmentPickListener implements OptionPickerDialog.ChoiceListener<Department> {
  final CommentPayFragment fragment;

  CommentPayDepartmentPickListener(CommentPayFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onChoice(int index, final Department s) {
    fragment.tvSzbm.setText(s.getSFD_Name());
    fragment.department = s;
  }
}
