/*
 * Debounced click handler: ButterKnife's DebouncingOnClickListener drops a repeat tap that comes
 * before its re-enable post runs, and each accepted tap calls back() on SuggestionActivity.
 */
package com.brirerel.huejieoa.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SuggestionBackListener extends DebouncingOnClickListener {
  final SuggestionActivity$$ViewBinder binder;

  final SuggestionActivity activity;

  SuggestionBackListener(SuggestionActivity$$ViewBinder binder,
      SuggestionActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.back();
  }
}
