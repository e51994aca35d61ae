/*
 * Debounced click listener that passes the clicked view to PassportApplyActivity.onViewClicked, so
 * the activity can tell which view was tapped.
 */
package com.brirerel.huejieoa.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PassportApplyClickListener2 extends DebouncingOnClickListener {
  final PassportApplyActivity$$ViewBinder binder;
  final PassportApplyActivity target;

  PassportApplyClickListener2(PassportApplyActivity$$ViewBinder binder, PassportApplyActivity target) {
    this.binder = binder;
    this.target = target;
  }

  @Override
  public void doClick(View view) {
    this.target.onViewClicked(view);
  }
}
