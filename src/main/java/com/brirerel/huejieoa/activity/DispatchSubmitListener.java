/*
 * Debounced click listener that forwards any click, ignoring which view was tapped, to submit() on
 * the Dispatchctivity it was built with.
 */
package com.brirerel.huejieoa.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DispatchSubmitListener extends DebouncingOnClickListener {
  final Dispatchctivity$$ViewBinder binder;

  final Dispatchctivity activity;

  DispatchSubmitListener(Dispatchctivity$$ViewBinder binder, Dispatchctivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View p0) {
    activity.submit();
  }
}
