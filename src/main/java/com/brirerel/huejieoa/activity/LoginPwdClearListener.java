/*
 * Debounced click handler, built with the login activity's view binder and the activity itself,
 * that answers each click on its bound view by calling the activity's onIvPwdClearClicked method
 * for the password field.
 */
package com.brirerel.huejieoa.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LoginPwdClearListener extends DebouncingOnClickListener {
  final com.brirerel.huejieoa.activity.LoginActivity$$ViewBinder binder;

  final com.brirerel.huejieoa.activity.LoginActivity activity;

  LoginPwdClearListener(com.brirerel.huejieoa.activity.LoginActivity$$ViewBinder binder, com.brirerel.huejieoa.activity.LoginActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View p) {
    this.activity.onIvPwdClearClicked();
  }
}
