/*
 * Plain, non-debounced click listener that calls toggle on the login screen's ctv_remember view,
 * flipping its checked state on each click.
 */
package com.brirerel.huejieoa.activity;

import android.view.View;

class LoginRememberToggleListener implements android.view.View.OnClickListener {
  final com.brirerel.huejieoa.activity.LoginActivity activity;

  LoginRememberToggleListener(com.brirerel.huejieoa.activity.LoginActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View p) {
    this.activity.ctv_remember.toggle();
  }
}
