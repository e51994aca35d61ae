/*
 * Click handler for a work-plan row's delete button that closes the row's swipe layout and then
 * reports the button's id and the row's adapter position to the child listener.
 */
package com.brirerel.huejieoa.activity.holder;

import android.view.View;

import app.common.util.AppUtils2;

class WorkPlanDeleteListener implements android.view.View.OnClickListener {
  final WorkPlanHolder holder;

  WorkPlanDeleteListener(WorkPlanHolder holder) {
    this.holder = holder;
  }

  @Override
  public void onClick(View p) {
    if(AppUtils2.isFastClick()) return;
    // Closes the swipe first so the row is not left pulled open when the delete is handled.
    this.holder.swipeLayout.close();
    if(this.holder.childListener!=null) {
      this.holder.childListener.onPositionChanged(p.getId(), this.holder.getAdapterPosition());
    }
  }
}
