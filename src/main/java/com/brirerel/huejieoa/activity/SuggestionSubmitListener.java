/*
 * Debounced click handler: ButterKnife's DebouncingOnClickListener drops a repeat tap that comes
 * before its re-enable post runs, and each accepted tap calls submit() on SuggestionActivity.
 */
package com.brirerel.huejieoa.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SuggestionSubmitListener extends DebouncingOnClickListener {
  final SuggestionActivity$$ViewBinder binder;

  final SuggestionActivity activity;

  SuggestionSubmitListener(SuggestionActivity$$ViewBinder binder,
      SuggestionActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.submit();
  }
}
