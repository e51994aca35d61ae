/*
 * Opens the matching screen for a tapped approval in LiuChengActivity. Weekly-plan items open
 * WorkPlanWeeklyCreateActivity and all others open HandlerWorkActivity, both with request code
 * 111.
 */
package com.brirerel.huejieoa.activity;

import android.content.Intent;
import android.text.TextUtils;

import com.brirerel.huejieoa.adapter.ApproveRecyclerAdapter;
import com.brirerel.huejieoa.bean.Approve;
import com.brirerel.huejieoa.bean.WorkPlanBean;

import java.io.Serializable;

class LiuChengItemListener implements ApproveRecyclerAdapter.OnApproveClickListener {
  final LiuChengActivity activity;

  LiuChengItemListener(LiuChengActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onItemClick(int position) {
    // The position is recorded on the activity before either launch.
    this.activity.removePosition = position;
    final Approve approve = (Approve) this.activity.approves.get(position);
    // SF_WeekPlan rows pass only MFL_ID, wrapped in a WorkPlanBean, together with key_model 2.
    if (approve != null && !TextUtils.isEmpty(approve.MWF_Code) && "SF_WeekPlan".equals(approve.MWF_Code)) {
      WorkPlanBean workPlanBean = new WorkPlanBean();
      workPlanBean.setId(approve.MFL_ID);
      Intent intent = new Intent(this.activity, WorkPlanWeeklyCreateActivity.class);
      intent.putExtra("key_model", 2).putExtra("key_work_plan_bean", workPlanBean);
      this.activity.startActivityForResult(intent, 111);
      return;
    }
    Intent i = new Intent().setClass(this.activity, HandlerWorkActivity.class);
    Intent itnet = i.putExtra("data", (Serializable) this.activity.approves.get(position));
    // handleType is 1 when the activity type is 1 and 2 for any other type. Example: type 3 gives
    // 2.
    int hanType = 2;
    if (this.activity.type == 1) hanType = 1;
    // itnet and i are the same Intent because putExtra returns its receiver, so extras added here
    // are part of the launch.
    itnet.putExtra("handleType", hanType).putExtra("type", this.activity.type);
    this.activity.startActivityForResult(i, 111);
  }
}
