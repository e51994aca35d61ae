/*
 * Debounced click handler created with the HeTongJieYue view binder and fragment; each accepted
 * click calls the fragment's chooseDate method without passing the clicked view.
 */
package com.brirerel.huejieoa.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class HeTongJieYueDateClickListener extends DebouncingOnClickListener {
  final HeTongJieYueFragment$$ViewBinder binder;

  final HeTongJieYueFragment fragment;

  HeTongJieYueDateClickListener(HeTongJieYueFragment$$ViewBinder binder,
                                HeTongJieYueFragment fragment) {
    this.binder = binder;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.chooseDate();
  }
}
