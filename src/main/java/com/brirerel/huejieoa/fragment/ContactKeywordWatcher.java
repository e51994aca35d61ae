package com.brirerel.huejieoa.fragment;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Searches the contact list by name: each edit stores the keyword and loads the contacts again.
 * (ContactSearchWatcher is the Kotlin watcher of ContactFragment2.)
 */
class ContactKeywordWatcher implements TextWatcher {
  final ContactFragment fragment;

  ContactKeywordWatcher(ContactFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void beforeTextChanged(CharSequence s, int start, int count, int after) {

  }

  @Override
  public void onTextChanged(CharSequence s, int start, int before, int count) {

  }

  @Override
  public void afterTextChanged(Editable s) {
    fragment.keyword = s.toString();
    fragment.loadContacts();
  }
}
