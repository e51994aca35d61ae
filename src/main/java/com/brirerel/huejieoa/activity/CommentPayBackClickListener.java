/*
 * Debounced click handler, built with the CommentPay activity's view binder and the activity
 * itself, that hands each click on its bound view to the activity's shared onViewClicked method.
 */
package com.brirerel.huejieoa.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CommentPayBackClickListener extends DebouncingOnClickListener {
  final com.brirerel.huejieoa.activity.CommentPayActivity$$ViewBinder binder;

  final com.brirerel.huejieoa.activity.CommentPayActivity activity;

  CommentPayBackClickListener(com.brirerel.huejieoa.activity.CommentPayActivity$$ViewBinder binder, com.brirerel.huejieoa.activity.CommentPayActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View p) {
    // The clicked view is passed through so onViewClicked can branch on which view was pressed.
    this.activity.onViewClicked(p);
  }
}
