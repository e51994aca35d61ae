/*
 * Single-choice selection for the status filter: the tapped item's extra value becomes the
 * activity's state, and only that item keeps isSelect true before the adapter redraws.
 */
package com.brirerel.huejieoa.activity;

import com.brirerel.huejieoa.adapter.ChooseFilterAdapter;

class LiuChengTypeSelectListener implements ChooseFilterAdapter.OnItemClickListener {
  final LiuChengActivity activity;

  LiuChengTypeSelectListener(LiuChengActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onItemClick(int position) {
    activity.state = activity.statusItems.get(position).extra;
    for (int i = 0; i < activity.statusItems.size(); i++) {
      activity.statusItems.get(i).isSelect = (position == i);
    }
    activity.statusAdapter.notifyDataSetChanged();
  }
}
