/*
 * Forwards value-change events to ExpenseMainHolder's clickListener when it is set, passing the
 * field id and value through unchanged.
 */
package com.brirerel.huejieoa.activity.holder;

import com.brirerel.huejieoa.activity.callback.ValueListener;

class ItemChildClickForwarder implements ValueListener {
  final ExpenseMainHolder adapter;

  ItemChildClickForwarder(ExpenseMainHolder adapter) {
    this.adapter = adapter;
  }

  @Override
  public void onValueChanged(int filed, Object obj) {
    if(adapter.clickListener!=null) {
      adapter.clickListener.onValueChanged(filed, obj);
    }
  }
}
