/*
 * A ButterKnife click listener that hands each debounced tap, with its view, to
 * WorkFragment.onViewClicked.
 */
package com.brirerel.huejieoa.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class WorkQjsqClickListener extends DebouncingOnClickListener {
  final WorkFragment$$ViewBinder binder;

  final WorkFragment fragment;

  WorkQjsqClickListener(WorkFragment$$ViewBinder binder, WorkFragment fragment) {
    this.binder = binder;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.onViewClicked(view);
  }
}
