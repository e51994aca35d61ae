/*
 * Debounced click handler that forwards each click reaching doClick to
 * FinanceSealApplyFragment.fujian, whichever view was clicked, keeping the binder and fragment it
 * was built with.
 */
package com.brirerel.huejieoa.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class FinanceSealFujianClickListener extends DebouncingOnClickListener {
  final FinanceSealApplyFragment$$ViewBinder binder;

  final FinanceSealApplyFragment fragment;

  FinanceSealFujianClickListener(FinanceSealApplyFragment$$ViewBinder binder, FinanceSealApplyFragment fragment) {
    this.binder = binder;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    // The clicked view is ignored, so one listener instance can serve any view bound to fujian.
    fragment.fujian();
  }
}
