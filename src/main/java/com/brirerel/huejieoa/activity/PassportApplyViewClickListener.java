/*
 * Forwards the clicked view to PassportApplyActivity.onViewClicked, letting that single method
 * serve several controls. Through DebouncingOnClickListener, a second tap before the first is
 * handled is dropped.
 */
package com.brirerel.huejieoa.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PassportApplyViewClickListener extends DebouncingOnClickListener {
  final PassportApplyActivity$$ViewBinder binder;

  final PassportApplyActivity activity;

  PassportApplyViewClickListener(PassportApplyActivity$$ViewBinder binder,
      PassportApplyActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onViewClicked(view);
  }
}
