/*
 * Debounced click handler built from the view binder and the fragment; each click that gets
 * through calls the fragment's fujian method and does not pass the view.
 */
package com.brirerel.huejieoa.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class HandStampSealAttachClickListener extends DebouncingOnClickListener {
  final HandStampSealFragment$$ViewBinder binder;

  final HandStampSealFragment fragment;

  HandStampSealAttachClickListener(HandStampSealFragment$$ViewBinder binder, HandStampSealFragment fragment
  ) {
    this.binder = binder;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.fujian();
  }
}
