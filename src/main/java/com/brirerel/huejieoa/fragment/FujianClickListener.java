/*
 * Forwards a debounced click to TechnicalResultsSealFragment.fujian(). ButterKnife's
 * DebouncingOnClickListener ignores further taps until its re-enable task runs on the main thread,
 * so a quick double tap calls fujian once.
 */
package com.brirerel.huejieoa.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class FujianClickListener extends DebouncingOnClickListener {
  final TechnicalResultsSealFragment$$ViewBinder binder;

  final TechnicalResultsSealFragment fragment;

  FujianClickListener(TechnicalResultsSealFragment$$ViewBinder binder,
      TechnicalResultsSealFragment fragment) {
    this.binder = binder;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.fujian();
  }
}
