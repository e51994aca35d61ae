/*
 * Routes debounced taps on the phone number to ContactDetailActivity.phone, which either requests
 * permission or dials. The binder reference is stored alongside the activity.
 */
package com.brirerel.huejieoa.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ContactPhoneClickListener extends DebouncingOnClickListener {
  final ContactDetailActivity$$ViewBinder binder;
  final ContactDetailActivity activity;

  ContactPhoneClickListener(ContactDetailActivity$$ViewBinder binder, ContactDetailActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.phone();
  }
}
