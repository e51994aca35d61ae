/*
 * Passes clicks to YongCheSqActivity.onBtnSubmitClicked. DebouncingOnClickListener discards a
 * repeat tap that comes before the previous click is handled, so a quick double tap submits once.
 */
package com.brirerel.huejieoa.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class YongCheSqSubmitClickListener extends DebouncingOnClickListener {
  final YongCheSqActivity$$ViewBinder binder;

  final YongCheSqActivity activity;

  YongCheSqSubmitClickListener(YongCheSqActivity$$ViewBinder binder, YongCheSqActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onBtnSubmitClicked();
  }
}
