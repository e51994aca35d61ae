package com.brirerel.huejieoa.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced. The clicked view goes to onViewClicked, where it tells the click sources apart.
 */
class WorkViewClickListener42 extends DebouncingOnClickListener {
  final WorkFragment$$ViewBinder binder;

  final WorkFragment fragment;

  WorkViewClickListener42(WorkFragment$$ViewBinder binder, WorkFragment fragment) {
    this.binder = binder;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.onViewClicked(view);
  }
}
