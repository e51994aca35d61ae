/*
 * Applies a department picked from the dropdown popup: the clicked row's name goes into tv_xzbm,
 * its code into deptCode, and the popup closes.
 */
package com.brirerel.huejieoa.activity;

import android.view.View;
import android.widget.AdapterView;

import com.brirerel.library.view.DropDownPopup;

class AutoDeltItemClickListener implements AdapterView.OnItemClickListener {
  final AutoDeltActivity activity;

  final DropDownPopup diaopup;

  AutoDeltItemClickListener(AutoDeltActivity activity, DropDownPopup diaopup) {
    this.activity = activity;
    this.diaopup = diaopup;
  }

  @Override
  public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
    // pos indexes deptList directly, so the popup must show deptList in the same order.
    activity.tv_xzbm.setText(activity.deptList.get(pos).name);
    activity.deptCode = activity.deptList.get(pos).code;
    diaopup.dismiss();
  }
}
