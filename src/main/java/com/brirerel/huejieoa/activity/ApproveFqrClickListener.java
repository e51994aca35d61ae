/*
 * Relays a debounced tap on the approval screen to ApproveActivity.fqr(), using the target
 * activity captured when its views were bound.
 */
package com.brirerel.huejieoa.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ApproveFqrClickListener extends DebouncingOnClickListener {
  final ApproveActivity$$ViewBinder binder;
  final ApproveActivity activity;

  ApproveFqrClickListener(ApproveActivity$$ViewBinder binder, ApproveActivity target) {
    this.binder = binder;
    activity = target;
  }

  @Override
  public void doClick(View view) {
    activity.fqr();
  }
}
