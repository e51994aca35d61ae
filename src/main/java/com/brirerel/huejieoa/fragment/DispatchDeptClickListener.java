/*
 * Opens the owning DispatchFragment's department picker with that fragment's deptNames each time
 * the view it is attached to is clicked.
 */
package com.brirerel.huejieoa.fragment;

import android.view.View;

class DispatchDeptClickListener implements View.OnClickListener{
    final DispatchFragment _this;

    DispatchDeptClickListener(DispatchFragment fragment) {
        this._this = fragment;
    }

    @Override
    public void onClick(View v) {
        _this.showDeptPicker(_this.deptNames);
    }
}
