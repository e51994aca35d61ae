/*
 * Debounced click listener, built by the ContactDetailActivity view binder, that calls the
 * activity's back method on each accepted click, so rapid repeat taps are filtered out.
 */
package com.brirerel.huejieoa.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ContactDetailBackListener extends DebouncingOnClickListener {
  final ContactDetailActivity$$ViewBinder binder;
  final ContactDetailActivity activity;

  ContactDetailBackListener(ContactDetailActivity$$ViewBinder binder, ContactDetailActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.back();
  }
}
