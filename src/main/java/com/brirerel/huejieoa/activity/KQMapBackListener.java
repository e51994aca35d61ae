/*
 * Debounced click listener, created by the KQMapActivity view binder, that calls the activity's
 * back method for each accepted click.
 */
package com.brirerel.huejieoa.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class KQMapBackListener extends DebouncingOnClickListener {
  final KQMapActivity$$ViewBinder binder;
  final KQMapActivity activity;

  KQMapBackListener(KQMapActivity$$ViewBinder binder, KQMapActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.back();
  }
}
