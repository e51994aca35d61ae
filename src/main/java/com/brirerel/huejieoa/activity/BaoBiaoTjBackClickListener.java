/*
 * Debounced click handler: ButterKnife's DebouncingOnClickListener drops a repeat tap that comes
 * before its re-enable post runs, and each accepted tap calls back() on the held
 * BaoBiaoTjActivity.
 */
package com.brirerel.huejieoa.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BaoBiaoTjBackClickListener extends DebouncingOnClickListener {
  final BaoBiaoTjActivity$$ViewBinder binder;

  final BaoBiaoTjActivity activity;

  BaoBiaoTjBackClickListener(BaoBiaoTjActivity$$ViewBinder binder,
      BaoBiaoTjActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.back();
  }
}
