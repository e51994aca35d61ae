package com.brirerel.huejieoa.fragment;

import android.view.View;

class QingJiaClickListener3 implements View.OnClickListener {
    final QingJiaFragment fragment;

    QingJiaClickListener3(QingJiaFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View p0) {
        fragment.loadDepartmentInfo();
    }
}
