package com.brirerel.huejieoa.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced, so repeat taps arriving before the previous click is handled are dropped.
 */
class KQMapLocationClickListener extends DebouncingOnClickListener {
  final KQMapActivity$$ViewBinder binder;
  final KQMapActivity activity;

  KQMapLocationClickListener(KQMapActivity$$ViewBinder viewBinder, KQMapActivity target) {
    binder = viewBinder;
    activity = target;
  }

  @Override
  public void doClick(View view) {
    activity.location();
  }
}
