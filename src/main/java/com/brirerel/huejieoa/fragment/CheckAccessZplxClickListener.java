/*
 * Debounced click handler built from the binder and the fragment; it passes the clicked view to
 * onViewClicked(View), so one fragment method serves this control and the tv_yjje one.
 */
package com.brirerel.huejieoa.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CheckAccessZplxClickListener extends DebouncingOnClickListener {
  final CheckAccessFragment$$ViewBinder binder;

  final CheckAccessFragment fragment;

  CheckAccessZplxClickListener(CheckAccessFragment$$ViewBinder binder,
                                CheckAccessFragment fragment) {
    this.binder = binder;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.onViewClicked(view);
  }
}
