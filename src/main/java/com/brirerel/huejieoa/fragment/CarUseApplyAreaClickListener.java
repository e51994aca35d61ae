/*
 * Debounced click handler built from the view binder and the fragment; each click it lets through
 * calls the fragment's onTvAreaClicked without passing the clicked view.
 */
package com.brirerel.huejieoa.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CarUseApplyAreaClickListener extends DebouncingOnClickListener {
  final CarUseApplyFragment$$ViewBinder binder;

  final CarUseApplyFragment fragment;

  CarUseApplyAreaClickListener(CarUseApplyFragment$$ViewBinder binder, CarUseApplyFragment fragment) {
    this.binder = binder;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.onTvAreaClicked();
  }
}
