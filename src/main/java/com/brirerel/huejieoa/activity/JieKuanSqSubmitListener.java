/*
 * Debounced click handler, built with the JieKuanSq activity's view binder and the activity
 * itself, that answers each click on its bound view by calling the activity's submit method to
 * send the form.
 */
package com.brirerel.huejieoa.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class JieKuanSqSubmitListener extends DebouncingOnClickListener {
  final com.brirerel.huejieoa.activity.JieKuanSqActivity$$ViewBinder binder;

  final com.brirerel.huejieoa.activity.JieKuanSqActivity activity;

  JieKuanSqSubmitListener(com.brirerel.huejieoa.activity.JieKuanSqActivity$$ViewBinder binder, com.brirerel.huejieoa.activity.JieKuanSqActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View p) {
    this.activity.submit();
  }
}
