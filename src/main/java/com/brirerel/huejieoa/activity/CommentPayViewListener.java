/*
 * Debounced click handler, built with the CommentPay activity's view binder and the activity, that
 * forwards each click to the activity's shared onViewClicked method.
 */
package com.brirerel.huejieoa.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CommentPayViewListener extends DebouncingOnClickListener {
  final com.brirerel.huejieoa.activity.CommentPayActivity$$ViewBinder binder;

  final com.brirerel.huejieoa.activity.CommentPayActivity activity;

  CommentPayViewListener(com.brirerel.huejieoa.activity.CommentPayActivity$$ViewBinder binder, com.brirerel.huejieoa.activity.CommentPayActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View p) {
    // Passes the view itself, so one onViewClicked entry point serves this listener and the back
    // listener alike.
    this.activity.onViewClicked(p);
  }
}
