/*
 * Debounced click handler created with the Mine view binder and fragment; each accepted click
 * calls the fragment's modifyPwd method.
 */
package com.brirerel.huejieoa.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MineModifyPwdClickListener extends DebouncingOnClickListener {
  final MineFragment$$ViewBinder binder;

  final MineFragment fragment;

  MineModifyPwdClickListener(MineFragment$$ViewBinder binder, MineFragment fragment) {
    this.binder = binder;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.modifyPwd();
  }
}
