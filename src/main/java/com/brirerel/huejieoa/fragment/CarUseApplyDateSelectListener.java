/*
 * Date-picker callback that writes the chosen date into the TextView given at construction, as
 * year, month and day joined by hyphens.
 */
package com.brirerel.huejieoa.fragment;

import android.widget.TextView;

import lib.picker.view.widget.DatePicker;

class CarUseApplyDateSelectListener implements DatePicker.OnDateSelectedListener {
  final CarUseApplyFragment fragment;

  final TextView view;

  CarUseApplyDateSelectListener(CarUseApplyFragment fragment, TextView view) {
    this.fragment = fragment;
    this.view = view;
  }

  @Override
  public void onDateSelected(String year, String month, String day) {
    // The three parts are joined exactly as received, with no padding or validation.
    view.setText(year + "-" + month + "-" + day);
  }
}
