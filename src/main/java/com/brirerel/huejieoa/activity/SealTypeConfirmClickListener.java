/*
 * Sends clicks to SealTypeActivity.confirm. DebouncingOnClickListener drops a repeat tap arriving
 * before the first is processed, so a double tap confirms once.
 */
package com.brirerel.huejieoa.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SealTypeConfirmClickListener extends DebouncingOnClickListener {
  final SealTypeActivity$$ViewBinder binder;

  final SealTypeActivity activity;

  SealTypeConfirmClickListener(SealTypeActivity$$ViewBinder binder, SealTypeActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.confirm();
  }
}
