/*
 * Click listener for a HandlerWorkActivity view that calls its xzqm method. As a ButterKnife
 * DebouncingOnClickListener, it drops clicks that arrive right after one it has handled.
 */
package com.brirerel.huejieoa.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class HandlerWorkXzqmClickListener extends DebouncingOnClickListener {
  final HandlerWorkActivity$$ViewBinder binder;
  final HandlerWorkActivity target;

  HandlerWorkXzqmClickListener(HandlerWorkActivity$$ViewBinder binder, HandlerWorkActivity target) {
    this.binder = binder;
    this.target = target;
  }

  @Override
  public void doClick(View view) {
    this.target.xzqm();
  }
}
