package com.brirerel.huejieoa.activity;

import com.brirerel.huejieoa.bean.Department;

import d.c.a.b.m;

class BillApplyDepartmentListener implements m.a_2<Department> {
  final BillApplyActivity activity;

  BillApplyDepartmentListener(BillApplyActivity activity) {
    this.activity = activity;
  }

  @Override
  public void a(int index, Department item) {
    // item must not be null. The picked Department's SFD_Name is shown in tvYjje.
    this.activity.tvYjje.setText(item.getSFD_Name());
  }
}
