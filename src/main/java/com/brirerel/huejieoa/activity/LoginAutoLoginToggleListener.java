/*
 * Plain, non-debounced click listener that calls toggle on the login screen's ctv_autologin view,
 * flipping its checked state on each click.
 */
package com.brirerel.huejieoa.activity;

import android.view.View;

class LoginAutoLoginToggleListener implements android.view.View.OnClickListener {
  final com.brirerel.huejieoa.activity.LoginActivity activity;

  LoginAutoLoginToggleListener(com.brirerel.huejieoa.activity.LoginActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View p) {
    this.activity.ctv_autologin.toggle();
  }
}
