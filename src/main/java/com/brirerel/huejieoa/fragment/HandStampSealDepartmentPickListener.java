/*
 * Option-picker callback that puts the chosen string into the fragment's tv_szbm field; only the
 * string is read.
 */
package com.brirerel.huejieoa.fragment;

import ui.widget.picker.view.OptionPickerDialog;

class HandStampSealDepartmentPickListener implements OptionPickerDialog.ChoiceListener<String> {
  final HandStampSealFragment fragment;

  HandStampSealDepartmentPickListener(HandStampSealFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onChoice(int position, final String s) {
    fragment.tv_szbm.setText(s);
  }
}
