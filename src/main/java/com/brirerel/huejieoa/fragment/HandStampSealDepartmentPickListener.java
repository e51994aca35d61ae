package com.brirerel.huejieoa.fragment;

import d.c.a.b.m;

class HandStampSealDepartmentPickListener implements m.a_2<String> {
  final HandStampSealFragment fragment;

  HandStampSealDepartmentPickListener(HandStampSealFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void a(int position, final String s) {
    // Copies the picked string into tv_szbm. The position argument is ignored.
    fragment.tv_szbm.setText(s);
  }
}
