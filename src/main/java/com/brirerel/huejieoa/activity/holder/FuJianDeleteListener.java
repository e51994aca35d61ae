/*
 * Click handler for an attachment row's delete icon that reports the icon's view id and the row's
 * current adapter position to the holder's child listener.
 */
package com.brirerel.huejieoa.activity.holder;

import android.view.View;

import app.common.util.AppUtils2;

class FuJianDeleteListener implements android.view.View.OnClickListener {
  final FuJianHolder holder;

  FuJianDeleteListener(FuJianHolder holder) {
    this.holder = holder;
  }

  @Override
  public void onClick(View p) {
    // Rapid repeat taps are dropped, so one delete tap yields one event.
    if(AppUtils2.isFastClick()) return;
    if(this.holder.childListener!=null) {
      this.holder.childListener.onPositionChanged(p.getId(), this.holder.getAdapterPosition());
    }
  }
}
