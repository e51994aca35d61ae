/*
 * Sends clicks to YongCheSqActivity.onRlFujianClicked. The ButterKnife base class ignores a second
 * tap arriving before the first is processed, so a double tap gives one call.
 */
package com.brirerel.huejieoa.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class YongCheSqFujianClickListener extends DebouncingOnClickListener {
  final YongCheSqActivity$$ViewBinder binder;

  final YongCheSqActivity activity;

  YongCheSqFujianClickListener(YongCheSqActivity$$ViewBinder binder, YongCheSqActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onRlFujianClicked();
  }
}
