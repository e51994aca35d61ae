/*
 * Forwards a long press to MessageFragment.gonggaoOnLongClick() without debouncing. The returned
 * boolean tells Android whether the press was consumed, and true stops a normal click from
 * following.
 */
package com.brirerel.huejieoa.fragment;

import android.view.View;

class GonggaoLongClickListener implements View.OnLongClickListener {
  final MessageFragment$$ViewBinder binder;

  final MessageFragment fragment;

  GonggaoLongClickListener(MessageFragment$$ViewBinder binder, MessageFragment fragment) {
    this.binder = binder;
    this.fragment = fragment;
  }

  @Override
  public boolean onLongClick(View view) {
    return fragment.gonggaoOnLongClick();
  }
}
