/*
 * Takes a string picked in an option dialog, shows it in the fragment's area field, and shows or
 * hides the fragment's llAreaAttch layout.
 */
package com.brirerel.huejieoa.fragment;

import android.view.View;

import ui.widget.picker.view.OptionPickerDialog;

class CarUseApplyAreaChangeListener implements OptionPickerDialog.ChoiceListener<String> {
  final CarUseApplyFragment fragment;

  CarUseApplyAreaChangeListener(CarUseApplyFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onChoice(int index, final String s) {
    fragment.tvArea.setText(s);
    // Only these two values, compared ignoring case, show the layout; every other choice hides it.
    if (s.equalsIgnoreCase("外省市") || s.equalsIgnoreCase("郊外")) {
      fragment.llAreaAttch.setVisibility(View.VISIBLE);
    } else {
      fragment.llAreaAttch.setVisibility(View.GONE);
    }
  }
}
