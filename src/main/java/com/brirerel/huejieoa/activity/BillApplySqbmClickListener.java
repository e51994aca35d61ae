/*
 * Debounced click handler that passes the tapped view itself to BillApplyActivity.onViewClicked,
 * so the activity receives which view was pressed; rapid repeat taps are dropped by the base
 * class.
 */
package com.brirerel.huejieoa.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BillApplySqbmClickListener extends DebouncingOnClickListener {
  final BillApplyActivity$$ViewBinder binder;

  final BillApplyActivity activity;

  BillApplySqbmClickListener(BillApplyActivity$$ViewBinder binder,
      BillApplyActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onViewClicked(view);
  }
}
