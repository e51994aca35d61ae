/*
 * Debounced click handler that passes the clicked view to the fragment's onViewClicked(View), the
 * same method the other CheckAccess click handler calls.
 */
package com.brirerel.huejieoa.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CheckAccessYjjeClickListener extends DebouncingOnClickListener {
  final CheckAccessFragment$$ViewBinder binder;

  final CheckAccessFragment fragment;

  CheckAccessYjjeClickListener(CheckAccessFragment$$ViewBinder binder, CheckAccessFragment fragment
  ) {
    this.binder = binder;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.onViewClicked(view);
  }
}
