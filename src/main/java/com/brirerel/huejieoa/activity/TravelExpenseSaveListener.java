/*
 * Debounced click handler, built with the travel-expense activity's view binder and the activity
 * itself, that answers each click on its bound view by calling the activity's onMTvSaveClicked
 * method, which handles saving the expense form.
 */
package com.brirerel.huejieoa.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class TravelExpenseSaveListener extends DebouncingOnClickListener {
  final com.brirerel.huejieoa.activity.TravelExpenseActivity$$ViewBinder binder;

  final com.brirerel.huejieoa.activity.TravelExpenseActivity activity;

  TravelExpenseSaveListener(com.brirerel.huejieoa.activity.TravelExpenseActivity$$ViewBinder binder, com.brirerel.huejieoa.activity.TravelExpenseActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View p) {
    this.activity.onMTvSaveClicked();
  }
}
