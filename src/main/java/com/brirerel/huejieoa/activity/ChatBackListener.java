/*
 * Debounced click handler, built with the chat activity's view binder and the activity itself,
 * that answers each click on its bound view by calling the activity's back method.
 */
package com.brirerel.huejieoa.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ChatBackListener extends DebouncingOnClickListener {
  final ChatActivity$$ViewBinder binder;

  final ChatActivity activity;

  ChatBackListener(ChatActivity$$ViewBinder binder, ChatActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View p) {
    this.activity.back();
  }
}
