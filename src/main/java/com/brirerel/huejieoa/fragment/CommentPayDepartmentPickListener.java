package com.brirerel.huejieoa.fragment;

import com.brirerel.huejieoa.bean.Department;

import d.c.a.b.m;

class CommentPayDepartmentPickListener implements m.a_2<Department> {
  final CommentPayFragment fragment;

  CommentPayDepartmentPickListener(CommentPayFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void a(int index, final Department s) {
    // Stores the picked Department in department, as well as showing its SFD_Name.
    fragment.tvSzbm.setText(s.getSFD_Name());
    fragment.department = s;
  }
}
