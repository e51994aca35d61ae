/*
 * Forwards a tap to ApproveActivity.right(). The debouncing base class drops taps that come right
 * after an accepted one, so a double tap does not run right() twice.
 */
package com.brirerel.huejieoa.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ApproveRightClickListener extends DebouncingOnClickListener {
  final ApproveActivity$$ViewBinder binder;
  final ApproveActivity activity;

  ApproveRightClickListener(ApproveActivity$$ViewBinder viewBinder, ApproveActivity target) {
    binder = viewBinder;
    activity = target;
  }

  @Override
  public void doClick(View view) {
    activity.right();
  }
}
