/*
 * Debounced click handler built from the HeTongJieYue view binder and fragment; each click that
 * gets through calls the fragment's chooseConstact method, and the clicked view is not passed on.
 */
package com.brirerel.huejieoa.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class HeTongJieYueContactClickListener extends DebouncingOnClickListener {
  final HeTongJieYueFragment$$ViewBinder binder;

  final HeTongJieYueFragment fragment;

  HeTongJieYueContactClickListener(HeTongJieYueFragment$$ViewBinder binder,
                                   HeTongJieYueFragment fragment) {
    this.binder = binder;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.chooseConstact();
  }
}
