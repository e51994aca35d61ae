/*
 * Handles taps on ContactFragment's list, with two behaviours chosen by whether the fragment's
 * action is "Choose". A normal tap opens the detail screen for the tapped contact; in choose mode
 * it sets that contact as the host activity's result and closes the activity. A long press opens
 * the department screen; in choose mode this is a request for a result with code 114, which
 * ContactFragment.onActivityResult passes up.
 */
package com.brirerel.huejieoa.fragment;

import android.app.Activity;
import android.content.Intent;

import com.brirerel.huejieoa.activity.ChooseContactActivity;
import com.brirerel.huejieoa.activity.ContactDetailActivity;
import com.brirerel.huejieoa.activity.DepartmentActivity;
import com.brirerel.huejieoa.adapter.ContactAdapter;

import java.io.Serializable;

class ContactClickHandler implements ContactAdapter.OnContactActionListener {
  final ContactFragment fragment;

  ContactClickHandler(ContactFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onContactClick(int position) {
    // A null action counts as browse mode, not choose mode.
    if (fragment.action == null || !fragment.action.equals("Choose")) {
      fragment.startActivity(new Intent(fragment.getActivity(), ContactDetailActivity.class)
          .putExtra("data", (Serializable) fragment.contacts.get(position)));
    } else {
      ((ChooseContactActivity) fragment.getActivity()).setResult(Activity.RESULT_OK, new Intent().putExtra("result", (Serializable) fragment.contacts.get(position)));
      ((ChooseContactActivity) fragment.getActivity()).finish();
    }
  }

  @Override
  public void onContactLongClick(int position) {

    if (fragment.action == null || !fragment.action.equals("Choose")) {
      fragment.startActivity(new Intent(fragment.getActivity(), DepartmentActivity.class));
    } else {
      fragment.startActivityForResult(new Intent(fragment.getActivity(), DepartmentActivity.class).putExtra("action", "choose"), 114);
    }
  }
}
