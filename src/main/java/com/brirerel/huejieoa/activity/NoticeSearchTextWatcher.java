/*
 * Re-runs the search for whichever ViewPager page of NoticeSearchActivity is showing, on every
 * change to the search text. Page 0 reloads notices, page 1 reloads flows, and page 2 searches
 * users, each using the full current text.
 */
package com.brirerel.huejieoa.activity;

import android.text.Editable;
import android.text.TextWatcher;

import com.brirerel.huejieoa.fragment.LiuChengFragment;
import com.brirerel.huejieoa.fragment.OfficeInfoFragment;
import com.brirerel.huejieoa.fragment.PersonnelFragment;

class NoticeSearchTextWatcher implements TextWatcher {
  final NoticeSearchActivity activity;

  NoticeSearchTextWatcher(NoticeSearchActivity activity) {
    this.activity = activity;
  }

  @Override
  public void beforeTextChanged(CharSequence s, int start, int count, int after) {

  }

  @Override
  public void onTextChanged(CharSequence s, int start, int before, int count) {

  }

  @Override
  public void afterTextChanged(Editable s) {
    int position = activity.viewPager.getCurrentItem();

    switch (position) {
      case 0:
        // The casts assume fragments holds these three types at indexes 0, 1 and 2, matching the
        // pager order. A mismatch throws ClassCastException.
        OfficeInfoFragment officeInfoFragment = (OfficeInfoFragment) activity.fragments.get(0);
        officeInfoFragment.loadNotices(s.toString(), true);
        break;
      case 1:
        LiuChengFragment liuChengFragment = (LiuChengFragment) activity.fragments.get(1);
        liuChengFragment.loadFlows(s.toString(), true);
        break;
      case 2:
        PersonnelFragment personnelFragment = (PersonnelFragment) activity.fragments.get(2);
        personnelFragment.searchUsers(s.toString());
        break;
      // Any other page index leaves the edit unhandled.
      default:
    }
  }
}
