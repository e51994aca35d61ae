/*
 * Option-picker callback that writes the chosen string into the fragment's tv_yzlx field; only the
 * string is read.
 */
package com.brirerel.huejieoa.fragment;

import ui.widget.picker.view.OptionPickerDialog;

class HandStampSealYzlxChangeListener implements OptionPickerDialog.ChoiceListener<String> {
  final HandStampSealFragment fragment;

  HandStampSealYzlxChangeListener(HandStampSealFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onChoice(int index, final String s) {
    fragment.tv_yzlx.setText(s);
  }
}
