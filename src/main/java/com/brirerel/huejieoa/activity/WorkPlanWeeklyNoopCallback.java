/*
 * Confirm-dialog callback with an empty callback(), so confirming triggers no work in the
 * activity.
 */
package com.brirerel.huejieoa.activity;

import com.brirerel.huejieoa.view.ConfirmDialog;

class WorkPlanWeeklyNoopCallback implements ConfirmDialog.ConfirmCallback {
  final WorkPlanWeeklyListActivity activity;

  WorkPlanWeeklyNoopCallback(WorkPlanWeeklyListActivity activity) {
    this.activity = activity;
  }

  @Override
  public void callback() {
  }
}
