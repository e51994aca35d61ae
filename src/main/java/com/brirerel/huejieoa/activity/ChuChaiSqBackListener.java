/*
 * Debounced click handler, built with the ChuChaiSq activity's view binder and the activity
 * itself, that answers each click on its bound view by calling the activity's back method.
 */
package com.brirerel.huejieoa.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ChuChaiSqBackListener extends DebouncingOnClickListener {
  final ChuChaiSqActivity$$ViewBinder binder;

  final ChuChaiSqActivity activity;

  ChuChaiSqBackListener(ChuChaiSqActivity$$ViewBinder binder, ChuChaiSqActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View p) {
    this.activity.back();
  }
}
