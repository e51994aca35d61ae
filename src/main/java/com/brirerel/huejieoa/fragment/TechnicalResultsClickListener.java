/*
 * Click handler for TechnicalResultsFragment built on ButterKnife's DebouncingOnClickListener, so
 * rapid repeat clicks are dropped before doClick runs; each accepted click calls the fragment's
 * getName.
 */
package com.brirerel.huejieoa.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class TechnicalResultsClickListener extends DebouncingOnClickListener {
  final TechnicalResultsFragment$$ViewBinder binder;
  final TechnicalResultsFragment fragment;

  TechnicalResultsClickListener(TechnicalResultsFragment$$ViewBinder binder,
      TechnicalResultsFragment fragment) {
    this.binder = binder;
    this.fragment = fragment;
  }

  @Override public void doClick(View view) {
    fragment.getName();
  }
}
