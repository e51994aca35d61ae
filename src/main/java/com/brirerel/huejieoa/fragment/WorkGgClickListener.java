/*
 * A debounced ButterKnife listener tied to a WorkFragment.
 */
package com.brirerel.huejieoa.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class WorkGgClickListener extends DebouncingOnClickListener {
  final WorkFragment$$ViewBinder binder;

  final WorkFragment fragment;

  WorkGgClickListener(WorkFragment$$ViewBinder binder, WorkFragment fragment) {
    this.binder = binder;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    // Hands the tapped view to the same onViewClicked that the other Work listeners use.
    fragment.onViewClicked(view);
  }
}
