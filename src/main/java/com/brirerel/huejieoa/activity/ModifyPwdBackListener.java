/*
 * Debounced click listener from the ModifyPwdActivity view binder. Each click that passes the
 * debounce calls the activity's back method.
 */
package com.brirerel.huejieoa.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ModifyPwdBackListener extends DebouncingOnClickListener {
  final ModifyPwdActivity$$ViewBinder binder;
  final ModifyPwdActivity activity;

  ModifyPwdBackListener(ModifyPwdActivity$$ViewBinder binder, ModifyPwdActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.back();
  }
}
