/*
 * Passes the clicked view itself to PassportApplyActivity.onViewClicked, so that method can tell
 * which bound control was tapped. The debouncing base class drops taps arriving before the
 * previous click is handled.
 */
package com.brirerel.huejieoa.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PassportApplyClickListener extends DebouncingOnClickListener {
  final PassportApplyActivity$$ViewBinder binder;

  final PassportApplyActivity activity;

  PassportApplyClickListener(PassportApplyActivity$$ViewBinder binder,
      PassportApplyActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onViewClicked(view);
  }
}
