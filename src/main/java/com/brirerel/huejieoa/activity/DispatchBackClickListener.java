/*
 * Debounced click listener built by the view binder; each accepted click calls back() on the
 * activity it was created with.
 */
package com.brirerel.huejieoa.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DispatchBackClickListener extends DebouncingOnClickListener {
  final Dispatchctivity$$ViewBinder binder;

  final Dispatchctivity activity;

  DispatchBackClickListener(Dispatchctivity$$ViewBinder binder, Dispatchctivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.back();
  }
}
