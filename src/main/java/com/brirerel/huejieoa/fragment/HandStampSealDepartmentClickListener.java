/*
 * Plain click listener, not debounced, that copies each department's SFD_Name, in order, into a
 * list and passes it to showSealTypePicker.
 */
package com.brirerel.huejieoa.fragment;

import android.view.View;

import com.brirerel.huejieoa.bean.Department;

import java.util.ArrayList;
import java.util.List;

class HandStampSealDepartmentClickListener implements View.OnClickListener {
  final HandStampSealFragment fragment;

  HandStampSealDepartmentClickListener(HandStampSealFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View v) {
    // The list is rebuilt on every click from the departments held at that moment; no departments
    // give an empty list.
    List<String> list = new ArrayList<>();
    for (Department d : fragment.departments) {
      list.add(d.SFD_Name);
    }
    fragment.showSealTypePicker(list);
  }
}
