/*
 * Opens the detail screen for a tapped approval row. Weekly-plan items go to the weekly-plan
 * editor with only their flow id. Every other item goes to the work handler, with a mode chosen
 * from the fragment's action.
 */
package com.brirerel.huejieoa.fragment;

import android.content.Intent;
import android.text.TextUtils;

import com.brirerel.huejieoa.activity.HandlerWorkActivity;
import com.brirerel.huejieoa.activity.WorkPlanWeeklyCreateActivity;
import com.brirerel.huejieoa.adapter.ApproveRecyclerAdapter;
import com.brirerel.huejieoa.bean.Approve;
import com.brirerel.huejieoa.bean.WorkPlanBean;

import java.io.Serializable;

class ApproveItemClickListener implements ApproveRecyclerAdapter.OnApproveClickListener {
    final ApproveFragment fragment;

    ApproveItemClickListener(ApproveFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(int position) {
        // Saves the tapped position into the fragment's pageSize field before navigating.
        this.fragment.pageSize = position;
        Approve approve = this.fragment.approves.get(position);
        // Only the exact code "SF_WeekPlan" takes this path; a null item or any other code goes to
        // the handler branch.
        if (approve != null && !TextUtils.isEmpty(approve.MWF_Code)
                && "SF_WeekPlan".equals(approve.MWF_Code)) {
            WorkPlanBean bean = new WorkPlanBean();
            bean.setId(approve.MFL_ID);
            Intent intent = new Intent(this.fragment.getActivity(), WorkPlanWeeklyCreateActivity.class);
            intent.putExtra("key_model", 2)
                    .putExtra("key_work_plan_bean", bean);
            this.fragment.startActivity(intent);
        } else {
            // handleType is 3 for "copyProcess", 2 for "haveDone" and 1 otherwise. secondArg must
            // parse as an integer, or Integer.parseInt throws before the activity starts.
            this.fragment.startActivity(new Intent(this.fragment.getActivity(), HandlerWorkActivity.class)
                    .putExtra("handleType",
                            "copyProcess".equals(this.fragment.action) ? 3 : ("haveDone".equals(this.fragment.action) ? 2 : 1))
                    .putExtra("data",
                            (Serializable) this.fragment.approves.get(position)).putExtra("type",
                            Integer.parseInt(this.fragment.secondArg)
                    )
            );
        }
    }

}
