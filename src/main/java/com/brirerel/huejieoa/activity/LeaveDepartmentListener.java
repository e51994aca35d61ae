package com.brirerel.huejieoa.activity;

import d.c.a.b.m;

/**
 * 申请部门选择监听
 */
class LeaveDepartmentListener implements m.a_2<String> {
    private final LeaveActivity activity;

    LeaveDepartmentListener(LeaveActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(int which, String text) {
        activity.departmentId = text;
        activity.tv_sqbm.setText(text);
    }
}
