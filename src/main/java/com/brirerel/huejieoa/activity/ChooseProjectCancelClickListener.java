/*
 * Forwards clicks to ChooseProjectActivity.onMTvCancelClicked. DebouncingOnClickListener ignores a
 * second tap arriving before the previous click has been processed on the main thread.
 */
package com.brirerel.huejieoa.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ChooseProjectCancelClickListener extends DebouncingOnClickListener {
  final ChooseProjectActivity$$ViewBinder binder;

  final ChooseProjectActivity activity;

  ChooseProjectCancelClickListener(ChooseProjectActivity$$ViewBinder binder,
      ChooseProjectActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onMTvCancelClicked();
  }
}
