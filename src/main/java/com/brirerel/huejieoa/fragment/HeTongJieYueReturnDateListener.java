package com.brirerel.huejieoa.fragment;

import android.widget.TextView;

import lib.picker.view.widget.DatePicker;

class HeTongJieYueReturnDateListener implements DatePicker.OnDateSelectedListener {
  final HeTongJieYueFragment fragment;

  final TextView textView;

  HeTongJieYueReturnDateListener(HeTongJieYueFragment fragment, TextView view) {
    this.fragment = fragment;
    this.textView = view;
  }

  @Override
  public void onDateSelected(String year, String month, String day) {
    // returnDate is stored before the lookup, so updateReturnInfo receives the new date. The lookup only
    // runs once a contact has been selected.
    fragment.returnDate = year + '-' + month + '-' + day;
    textView.setText("归还日期：" + fragment.returnDate);
    if (null != fragment.selectedContact) {
      fragment.updateReturnInfo(fragment.selectedContact.SFU_ID, fragment.returnDate);
    }
  }
}
