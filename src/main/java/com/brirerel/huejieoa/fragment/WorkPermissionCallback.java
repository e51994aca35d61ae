/*
 * Turns permission check results into navigation from the work screen, with the index acting as a
 * status code. 200 opens a screen and 201 shows a long no-permission toast. onIndexSelected opens
 * ChuChaiSqActivity or shows str_no_report_permission, while onIndexChanged opens
 * WorkPlanWeeklyCreateActivity or shows str_no_week_plan_permission.
 */
package com.brirerel.huejieoa.fragment;

import android.content.Intent;

import com.blankj.utilcode.util.ToastUtils;
import com.brirerel.huejieoa.R;
import com.brirerel.huejieoa.activity.ChuChaiSqActivity;
import com.brirerel.huejieoa.activity.WorkPlanWeeklyCreateActivity;
import com.brirerel.huejieoa.activity.callback.IndexCallback;

class WorkPermissionCallback implements IndexCallback {
    final WorkFragment workFragment;

    WorkPermissionCallback(WorkFragment fragment) {
        this.workFragment = fragment;
    }

    @Override
    public void onIndexSelected(int index) {
        // Codes other than 200 and 201 fall through without any feedback.
        if (index == 200) {
            workFragment.startActivity(new Intent(workFragment.getActivity
                    (), ChuChaiSqActivity.class));
        } else if (index == 201) {
            ToastUtils.showLong(R.string.str_no_report_permission);
        }
    }

    @Override
    public void onIndexChanged(int index) {
        if (index == 200) {
            workFragment.startActivity(new Intent(workFragment.getActivity
                    (), WorkPlanWeeklyCreateActivity.class));
        } else if (index == 201) {
            ToastUtils.showLong(R.string.str_no_week_plan_permission);
        }
    }

    @Override
    public void onError(String error) {
        // The error text is shown to the user as it is, in a long toast.
        ToastUtils.showLong(error);
    }
}
