/*
 * Click handler that only asks QingJiaFragment to load its department info; the clicked view is
 * ignored.
 */
package com.brirerel.huejieoa.fragment;

import android.view.View;

class QingJiaDepartmentClickListener implements View.OnClickListener {
    final QingJiaFragment fragment;

    QingJiaDepartmentClickListener(QingJiaFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View p0) {
        fragment.loadDepartmentInfo();
    }
}
