/*
 * Passes debounced clicks on to PublishNoticeActivity.fujian, keeping the ViewBinder and activity
 * given at construction. The base class drops quick repeated taps.
 */
package com.brirerel.huejieoa.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PublishFujianClickListener extends DebouncingOnClickListener {
  final PublishNoticeActivity$$ViewBinder binder;
  final PublishNoticeActivity activity;

  PublishFujianClickListener(PublishNoticeActivity$$ViewBinder binder, PublishNoticeActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.fujian();
  }
}
