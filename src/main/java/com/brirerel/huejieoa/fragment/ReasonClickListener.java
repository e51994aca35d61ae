/*
 * Forwards a debounced click to TechnicalResultsFragment.reason(). Further taps are ignored until
 * ButterKnife re-enables clicks on the main thread, so a double tap calls reason a single time.
 */
package com.brirerel.huejieoa.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ReasonClickListener extends DebouncingOnClickListener {
  final TechnicalResultsFragment$$ViewBinder binder;

  final TechnicalResultsFragment fragment;

  ReasonClickListener(TechnicalResultsFragment$$ViewBinder binder, TechnicalResultsFragment fragment) {
    this.binder = binder;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.reason();
  }
}
