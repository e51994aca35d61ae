/*
 * Unchecks AutoDeltActivity's tv_xzbm whenever the popup this listener is set on is dismissed.
 */
package com.brirerel.huejieoa.activity;

import android.widget.PopupWindow;

class AutoDeltDismissListener implements PopupWindow.OnDismissListener {
  final AutoDeltActivity activity;

  AutoDeltDismissListener(AutoDeltActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onDismiss() {
    activity.tv_xzbm.setChecked(false);
  }
}
