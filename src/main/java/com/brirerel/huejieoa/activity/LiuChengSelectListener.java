/*
 * Single-choice selection for the workflow filter: the tapped position is stored as workflowIndex
 * and becomes the only item flagged isSelect before the adapter redraws.
 */
package com.brirerel.huejieoa.activity;

import com.brirerel.huejieoa.adapter.ChooseFilterAdapter;

class LiuChengSelectListener implements ChooseFilterAdapter.OnItemClickListener {
  final LiuChengActivity activity;

  LiuChengSelectListener(LiuChengActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onItemClick(int position) {
    activity.workflowIndex = position;
    for (int i = 0; i < activity.workflowItems.size(); i++) {
      activity.workflowItems.get(i).isSelect = (position == i);
    }
    activity.workflowAdapter.notifyDataSetChanged();
  }
}
