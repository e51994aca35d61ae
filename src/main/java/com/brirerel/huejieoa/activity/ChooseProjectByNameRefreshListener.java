package com.brirerel.huejieoa.activity;

import e.g.a.a.e_2;

/**
 * Implements e_2. Each call to a() runs activity.loadData().
 */
class ChooseProjectByNameRefreshListener implements e_2 {
  final ChooseProjectByNameActivity activity;

  ChooseProjectByNameRefreshListener(ChooseProjectByNameActivity activity) {
    this.activity = activity;
  }

  @Override
  public void a() {
    activity.loadData();
  }
}
