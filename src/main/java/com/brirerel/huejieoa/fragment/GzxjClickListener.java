/*
 * Forwards a debounced click to MessageFragment.gzxj(). Taps that arrive before ButterKnife
 * re-enables its listeners on the main thread are dropped, so a double tap triggers gzxj once.
 */
package com.brirerel.huejieoa.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class GzxjClickListener extends DebouncingOnClickListener {
  final MessageFragment$$ViewBinder binder;

  final MessageFragment fragment;

  GzxjClickListener(MessageFragment$$ViewBinder binder, MessageFragment fragment) {
    this.binder = binder;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.gzxj();
  }
}
