package com.brirerel.huejieoa.adapter;

import android.view.View;

/**
 * Click handler for a department row, carrying the position captured at bind time.
 */
class DepartmentClickListener implements View.OnClickListener {

    final int position;
    final DepartmentAdapter adapter;

    DepartmentClickListener(DepartmentAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) { adapter.listener.onDepartmentClick(position); }

}
