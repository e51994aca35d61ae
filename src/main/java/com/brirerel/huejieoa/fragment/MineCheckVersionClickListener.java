/*
 * Debounced click handler built from the Mine view binder and fragment; each click that gets
 * through calls the fragment's checkversion method.
 */
package com.brirerel.huejieoa.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MineCheckVersionClickListener extends DebouncingOnClickListener {
  final MineFragment$$ViewBinder binder;

  final MineFragment fragment;

  MineCheckVersionClickListener(MineFragment$$ViewBinder binder, MineFragment fragment) {
    this.binder = binder;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.checkversion();
  }
}
