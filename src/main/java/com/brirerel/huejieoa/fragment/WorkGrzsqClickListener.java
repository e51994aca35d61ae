/*
 * Routes taps, after ButterKnife's debouncing, to the fragment's onViewClicked together with the
 * tapped view.
 */
package com.brirerel.huejieoa.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class WorkGrzsqClickListener extends DebouncingOnClickListener {
  final WorkFragment$$ViewBinder binder;

  final WorkFragment fragment;

  WorkGrzsqClickListener(WorkFragment$$ViewBinder binder, WorkFragment fragment) {
    this.binder = binder;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.onViewClicked(view);
  }
}
