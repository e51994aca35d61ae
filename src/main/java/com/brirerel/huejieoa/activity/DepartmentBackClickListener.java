/*
 * Sends a debounced tap to DepartmentActivity.back(), with the activity reference fixed when the
 * views were bound; the base listener filters out rapid repeat taps.
 */
package com.brirerel.huejieoa.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DepartmentBackClickListener extends DebouncingOnClickListener {
  final DepartmentActivity$$ViewBinder binder;
  final DepartmentActivity activity;

  DepartmentBackClickListener(DepartmentActivity$$ViewBinder binder, DepartmentActivity target) {
    this.binder = binder;
    activity = target;
  }

  @Override
  public void doClick(View view) {
    activity.back();
  }
}
