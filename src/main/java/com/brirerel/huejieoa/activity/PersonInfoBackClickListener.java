/*
 * Debounced click listener that calls PersonInfoActivity.back; taps arriving right after a handled
 * one are ignored.
 */
package com.brirerel.huejieoa.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PersonInfoBackClickListener extends DebouncingOnClickListener {
  final PersonInfoActivity$$ViewBinder binder;
  final PersonInfoActivity target;

  PersonInfoBackClickListener(PersonInfoActivity$$ViewBinder binder, PersonInfoActivity target) {
    this.binder = binder;
    this.target = target;
  }

  @Override
  public void doClick(View view) {
    this.target.back();
  }
}
