/*
 * Debounced click handler, built with the protocol activity's view binder and the activity itself,
 * that answers each click by calling the activity's back method.
 */
package com.brirerel.huejieoa.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ProtocolBackListener extends DebouncingOnClickListener {
  final ProtocolActivity$$ViewBinder binder;

  final ProtocolActivity activity;

  ProtocolBackListener(ProtocolActivity$$ViewBinder binder, ProtocolActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View p) {
    this.activity.back();
  }
}
