package com.brirerel.huejieoa.activity;

import android.widget.TextView;

import d.c.a.b.d_2;

class LeaveDatePickedListener implements d_2.c_2 {
    final LeaveActivity activity;
    final TextView view;

    LeaveDatePickedListener(LeaveActivity activity, TextView view) {
        this.activity = activity;
        this.view = view;
    }

    @Override
    public void a(String year, String month, String day) {
        // Joins the three parts with hyphens as given. No padding or validation happens here.
        view.setText(year + "-" + month + "-" + day);
    }
}
