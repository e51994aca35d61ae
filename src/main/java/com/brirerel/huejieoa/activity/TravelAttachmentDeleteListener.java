/*
 * Position listener for the travel-expense attachment list that removes an attachment when its
 * delete icon is pressed.
 */
package com.brirerel.huejieoa.activity;

import com.brirerel.huejieoa.R;
import com.brirerel.huejieoa.activity.callback.PositionListener;

class TravelAttachmentDeleteListener implements PositionListener {
  final com.brirerel.huejieoa.activity.TravelExpenseActivity activity;

  TravelAttachmentDeleteListener(com.brirerel.huejieoa.activity.TravelExpenseActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onPositionChanged(int id, int position) {
    // Events from other child views are ignored; only the iv_delete id removes the attachment at
    // the reported position.
    if(id==R.id.iv_delete) {
      activity.deleteAttachment(position);
    }
  }
}
