/*
 * When an option is chosen in the picker, stores getDeptId's result for the chosen text in deptId
 * and shows that text in tv_xzbm.
 */
package com.brirerel.huejieoa.activity;

import ui.widget.picker.view.OptionPickerDialog;

class LiuChengSelectCallback implements OptionPickerDialog.ChoiceListener<String> {
  final LiuChengActivity activity;

  LiuChengSelectCallback(LiuChengActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onChoice(int pos, String data) {
    activity.deptId = activity.getDeptId(data);
    activity.tv_xzbm.setText(data);
  }
}
