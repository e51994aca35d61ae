/*
 * Debounced click listener attached by the PublishNoticeActivity view binder. Each click that
 * passes the debounce calls the activity's choose_pic method.
 */
package com.brirerel.huejieoa.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PublishNoticeChoosePicListener extends DebouncingOnClickListener {
  final PublishNoticeActivity$$ViewBinder binder;
  final PublishNoticeActivity activity;

  PublishNoticeChoosePicListener(PublishNoticeActivity$$ViewBinder binder, PublishNoticeActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.choose_pic();
  }
}
