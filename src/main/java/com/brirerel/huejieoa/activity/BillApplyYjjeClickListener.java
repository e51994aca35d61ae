package com.brirerel.huejieoa.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Same as BillApplySqbmClickListener: after debouncing, it forwards the tapped view to
 * onViewClicked.
 */
class BillApplyYjjeClickListener extends DebouncingOnClickListener {
  final BillApplyActivity$$ViewBinder binder;

  final BillApplyActivity activity;

  BillApplyYjjeClickListener(BillApplyActivity$$ViewBinder binder,
      BillApplyActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onViewClicked(view);
  }
}
