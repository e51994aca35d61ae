package com.brirerel.huejieoa.activity;

import e.g.a.a.e_2;

/**
 * Implements e_2. Each call to a() reloads the approval list.
 */
class LiuChengCallbackListener implements e_2 {
  final LiuChengActivity activity;

  LiuChengCallbackListener(LiuChengActivity activity) {
    this.activity = activity;
  }

  @Override
  public void a() {
    activity.loadApproves();
  }
}
