/*
 * Click handler that asks the fragment's noticeService to mark every notice read, with the
 * fragment's callback receiving the result.
 */
package com.brirerel.huejieoa.fragment;

import android.view.View;

class MessageClickListener implements View.OnClickListener {
  final MessageFragment fragment;

  MessageClickListener(MessageFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View view) {
    fragment.noticeService
        .markAllNoticesRead(fragment.callback);
  }
}
