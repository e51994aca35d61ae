/*
 * Debounced click handler created with the view binder and the fragment; each click it lets
 * through calls the fragment's tvYzlx method, and the clicked view is not passed.
 */
package com.brirerel.huejieoa.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class HandStampSealYzlxClickListener extends DebouncingOnClickListener {
  final HandStampSealFragment$$ViewBinder binder;

  final HandStampSealFragment fragment;

  HandStampSealYzlxClickListener(HandStampSealFragment$$ViewBinder binder, HandStampSealFragment fragment
  ) {
    this.binder = binder;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.tvYzlx();
  }
}
