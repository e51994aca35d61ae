/*
 * Item click listener tied to an ExpenseMainHolder; both its click and long-click callbacks take
 * no action, so events routed here have no effect.
 */
package com.brirerel.huejieoa.activity.holder;

import android.view.View;

import com.brirerel.huejieoa.activity.callback.ItemClickListener;

class ItemClickForwarder implements ItemClickListener {
  final ExpenseMainHolder adapter;

  ItemClickForwarder(ExpenseMainHolder adapter) {
    this.adapter = adapter;
  }

  @Override
  public void onItemClick(View p, int position) {
  }

  @Override
  public void onItemLongClick(View p, int position) {
  }
}
