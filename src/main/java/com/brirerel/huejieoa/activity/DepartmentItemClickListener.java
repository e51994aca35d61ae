/*
 * Opens DepartmentDetailActivity for the tapped department, passing it as the "data" extra. When
 * DepartmentActivity was started with action "choose", it starts the detail screen for a result
 * and passes "choose" on.
 */
package com.brirerel.huejieoa.activity;

import android.content.Intent;

import com.brirerel.huejieoa.adapter.DepartmentAdapter;

import java.io.Serializable;

class DepartmentItemClickListener implements DepartmentAdapter.OnDepartmentClickListener {
    final DepartmentActivity activity;

    DepartmentItemClickListener(DepartmentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDepartmentClick(int position) {
        String action = activity.getIntent().getStringExtra("action");
        // The null check sends an intent without an "action" extra to the plain browsing branch.
        // Request code 115 lets the activity recognise the returned result.
        if (null != action && action.equals("choose")) {
            activity.startActivityForResult(new Intent(activity, DepartmentDetailActivity.class).putExtra("action", "choose").putExtra("data", (Serializable) activity.departments.get(position)), 115);
        } else {
            activity.startActivity(new Intent(activity, DepartmentDetailActivity.class).putExtra("data", (Serializable) activity.departments.get(position)));
        }
    }
}
