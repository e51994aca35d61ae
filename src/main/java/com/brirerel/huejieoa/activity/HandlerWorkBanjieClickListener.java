/*
 * Sends clicks to HandlerWorkActivity.banjie. Extending DebouncingOnClickListener means a rapid
 * second tap, arriving before the first is handled, never triggers a second call.
 */
package com.brirerel.huejieoa.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class HandlerWorkBanjieClickListener extends DebouncingOnClickListener {
  final HandlerWorkActivity$$ViewBinder binder;

  final HandlerWorkActivity activity;

  HandlerWorkBanjieClickListener(HandlerWorkActivity$$ViewBinder binder,
      HandlerWorkActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.banjie();
  }
}
