/*
 * Routes clicks to HandlerWorkActivity.addFj. DebouncingOnClickListener drops a click that comes
 * in before the previous one has been handled, so a double tap reaches addFj once.
 */
package com.brirerel.huejieoa.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class HandlerWorkAddFjClickListener extends DebouncingOnClickListener {
  final HandlerWorkActivity$$ViewBinder binder;

  final HandlerWorkActivity activity;

  HandlerWorkAddFjClickListener(HandlerWorkActivity$$ViewBinder binder,
      HandlerWorkActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.addFj();
  }
}
