/*
 * Debounced click handler created with the view binder and the fragment; each accepted click calls
 * the fragment's no-argument onViewClicked, so the clicked view is not passed on.
 */
package com.brirerel.huejieoa.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CarUseApplyViewClickListener extends DebouncingOnClickListener {
  final CarUseApplyFragment$$ViewBinder binder;

  final CarUseApplyFragment fragment;

  CarUseApplyViewClickListener(CarUseApplyFragment$$ViewBinder binder, CarUseApplyFragment fragment
  ) {
    this.binder = binder;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.onViewClicked();
  }
}
