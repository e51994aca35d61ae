/*
 * Routes position events from WorkPlanWeeklyListActivity rows. Only a tap on the tv_delete view
 * reaches onItemClicked; other view ids are ignored.
 */
package com.brirerel.huejieoa.activity;

import com.brirerel.huejieoa.R;
import com.brirerel.huejieoa.activity.callback.PositionListener;

class WorkPlanWeeklyActionListener implements PositionListener {
  final WorkPlanWeeklyListActivity activity;

  WorkPlanWeeklyActionListener(WorkPlanWeeklyListActivity activity) {
    this.activity = activity;
  }
  
  @Override
  public void onPositionChanged(int viewId, int position) {
    if (viewId == R.id.tv_delete)
      this.activity.onItemClicked(position);
  }
}
