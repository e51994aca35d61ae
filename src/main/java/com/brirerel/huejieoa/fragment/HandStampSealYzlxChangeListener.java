package com.brirerel.huejieoa.fragment;

import d.c.a.b.m;

class HandStampSealYzlxChangeListener implements m.a_2<String> {
  final HandStampSealFragment fragment;

  HandStampSealYzlxChangeListener(HandStampSealFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void a(int index, final String s) {
    // Writes the selected string into tv_yzlx. The index argument is not used.
    fragment.tv_yzlx.setText(s);
  }
}
