package com.brirerel.huejieoa.fragment;

import android.widget.TextView;

import d.c.a.b.d_2;

class CarUseApplyDateSelectListener implements d_2.c_2 {
  final CarUseApplyFragment fragment;

  final TextView view;

  CarUseApplyDateSelectListener(CarUseApplyFragment fragment, TextView view) {
    this.fragment = fragment;
    this.view = view;
  }

  @Override
  public void a(String year, String month, String day) {
    // Joins the parts with hyphens exactly as given. No zero padding is added here.
    view.setText(year + "-" + month + "-" + day);
  }
}
