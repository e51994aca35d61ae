/*
 * Debounced click handler that forwards each click reaching doClick to
 * TouBiaoFragment.chooseConstact, whichever view was clicked, keeping the binder and fragment it
 * was built with.
 */
package com.brirerel.huejieoa.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ChooseContactClickListener extends DebouncingOnClickListener {
  final TouBiaoFragment$$ViewBinder binder;

  final TouBiaoFragment fragment;

  ChooseContactClickListener(TouBiaoFragment$$ViewBinder binder, TouBiaoFragment fragment) {
    this.binder = binder;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    // The fragment is held from construction, so this listener must not outlive the fragment's
    // bound views.
    fragment.chooseConstact();
  }
}
