/*
 * Debounced click handler created with the view binder and the fragment; each accepted click is
 * sent, with its view, to the fragment's onViewClicked(View).
 */
package com.brirerel.huejieoa.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CommentPayViewClickListener extends DebouncingOnClickListener {
  final CommentPayFragment$$ViewBinder binder;

  final CommentPayFragment fragment;

  CommentPayViewClickListener(CommentPayFragment$$ViewBinder binder, CommentPayFragment fragment) {
    this.binder = binder;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.onViewClicked(view);
  }
}
