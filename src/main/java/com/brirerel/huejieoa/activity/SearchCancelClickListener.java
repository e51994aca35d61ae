/*
 * Debounced click listener that calls SearchActivity.cancel; clicks arriving right after a handled
 * one are dropped.
 */
package com.brirerel.huejieoa.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SearchCancelClickListener extends DebouncingOnClickListener {
  final SearchActivity$$ViewBinder binder;
  
  final SearchActivity target;
  
  SearchCancelClickListener(SearchActivity$$ViewBinder binder, SearchActivity target) {
    this.binder = binder;
    this.target = target;
  }
  
  @Override
  public void doClick(View view) {
    this.target.cancel();
  }
}
