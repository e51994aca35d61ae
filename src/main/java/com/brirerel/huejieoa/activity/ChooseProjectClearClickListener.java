/*
 * Passes clicks on to ChooseProjectActivity.onMIvClearClicked. Because it extends
 * DebouncingOnClickListener, rapid repeat taps that arrive before the first is handled produce
 * only one call.
 */
package com.brirerel.huejieoa.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ChooseProjectClearClickListener extends DebouncingOnClickListener {
  final ChooseProjectActivity$$ViewBinder binder;

  final ChooseProjectActivity activity;

  ChooseProjectClearClickListener(ChooseProjectActivity$$ViewBinder binder,
      ChooseProjectActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onMIvClearClicked();
  }
}
