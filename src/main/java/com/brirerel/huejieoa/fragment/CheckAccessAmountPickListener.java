package com.brirerel.huejieoa.fragment;

import com.brirerel.huejieoa.bean.Department;

import d.c.a.b.m;

class CheckAccessAmountPickListener implements m.a_2<Department> {
  final CheckAccessFragment fragment;

  CheckAccessAmountPickListener(CheckAccessFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void a(int position, final Department s) {
    // Puts the picked item's SFD_Name into tv_yjje. The fragment's department field is left
    // unchanged.
    fragment.tv_yjje.setText(s.getSFD_Name());
  }
}
