/*
 * One of the WorkFragment click listeners: after debouncing, the tapped view goes to the
 * fragment's onViewClicked.
 */
package com.brirerel.huejieoa.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class WorkHysqClickListener extends DebouncingOnClickListener {
  final WorkFragment$$ViewBinder binder;

  final WorkFragment fragment;

  WorkHysqClickListener(WorkFragment$$ViewBinder binder, WorkFragment fragment) {
    this.binder = binder;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.onViewClicked(view);
  }
}
