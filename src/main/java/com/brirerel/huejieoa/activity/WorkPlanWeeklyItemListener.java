/*
 * Opens a tapped weekly plan in WorkPlanWeeklyCreateActivity, passing the row's WorkPlanBean. Long
 * presses do nothing.
 */
package com.brirerel.huejieoa.activity;

import android.content.Intent;
import android.view.View;

import app.common.util.AppUtils2;

import com.brirerel.huejieoa.activity.callback.ItemClickListener;
import com.brirerel.huejieoa.bean.DataModel;
import com.brirerel.huejieoa.bean.WorkPlanBean;

class WorkPlanWeeklyItemListener implements ItemClickListener {
  final WorkPlanWeeklyListActivity activity;

  WorkPlanWeeklyItemListener(WorkPlanWeeklyListActivity activity) {
    this.activity = activity;
  }
  
  @Override
  public void onItemClick(View view, int position) {
    // Fast repeat taps are dropped via AppUtils2.isFastClick.
    if (AppUtils2.isFastClick())
      return;
    DataModel model = (DataModel)this.activity.adapter.getData().get(position);
    // Only work-plan rows hold a WorkPlanBean; other row types are skipped.
    if (model.type == DataModel.TYPE_WORK_PLAN_ITEM) {
      WorkPlanBean workPlan = (WorkPlanBean)model.object;
      Intent intent = new Intent(this.activity.context, WorkPlanWeeklyCreateActivity.class);
      intent.putExtra("key_model", 2).putExtra("key_work_plan_bean", workPlan);
      // The screen is started with startActivity rather than for a result, so this list gets
      // nothing back. key_model 2 is the same mode LiuChengItemListener passes.
      this.activity.context.startActivity(intent);
    }
  }
  
  @Override
  public void onItemLongClick(View view, int position) {}
}
