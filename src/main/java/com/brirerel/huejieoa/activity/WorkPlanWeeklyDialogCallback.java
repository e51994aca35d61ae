/*
 * Confirm action for deleting a weekly plan: it asks the activity's presenter to delete the plan
 * by id, passing the activity, and does nothing if no presenter is set.
 */
package com.brirerel.huejieoa.activity;

import com.brirerel.huejieoa.bean.WorkPlanBean;
import com.brirerel.huejieoa.view.ConfirmDialog;

class WorkPlanWeeklyDialogCallback implements ConfirmDialog.ConfirmCallback {
  final WorkPlanWeeklyListActivity activity;

  final WorkPlanBean bean;

  WorkPlanWeeklyDialogCallback(WorkPlanWeeklyListActivity activity, WorkPlanBean bean) {
    this.activity = activity;
    this.bean = bean;
  }

  @Override
  public void callback() {
    if (activity.workPlanPresenter!=null) activity.workPlanPresenter.deleteWeekPlan(bean.getId(), activity);
  }
}
