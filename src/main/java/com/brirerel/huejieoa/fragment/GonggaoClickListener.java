/*
 * Debounced click handler set up by the message fragment's view binder; each accepted tap calls
 * the fragment's gonggao method, and the handler holds both binder and fragment.
 */
package com.brirerel.huejieoa.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class GonggaoClickListener extends DebouncingOnClickListener {
  final MessageFragment$$ViewBinder binder;
  final MessageFragment fragment;

  GonggaoClickListener(MessageFragment$$ViewBinder messageFragment$$ViewBinder, MessageFragment messageFragment) {
    this.binder = messageFragment$$ViewBinder;
    this.fragment = messageFragment;
  }

  @Override
  public void doClick(View view) {
    this.fragment.gonggao();
  }
}
