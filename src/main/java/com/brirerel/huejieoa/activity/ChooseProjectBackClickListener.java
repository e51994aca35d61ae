/*
 * Sends clicks to ChooseProjectActivity.onMIvBackClicked. The ButterKnife base class drops a click
 * that lands before the main thread has handled the previous one, so a quick double tap gives one
 * call.
 */
package com.brirerel.huejieoa.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ChooseProjectBackClickListener extends DebouncingOnClickListener {
  final ChooseProjectActivity$$ViewBinder binder;

  final ChooseProjectActivity activity;

  ChooseProjectBackClickListener(ChooseProjectActivity$$ViewBinder binder,
      ChooseProjectActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onMIvBackClicked();
  }
}
