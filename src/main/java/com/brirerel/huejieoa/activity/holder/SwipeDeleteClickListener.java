/*
 * Click handler for a row's delete view: it ignores rapid repeat taps, closes the swipe, then
 * reports the view id and the holder's current adapter position if a deleteListener is set.
 */
package com.brirerel.huejieoa.activity.holder;

import android.view.View;

import app.common.util.AppUtils2;

class SwipeDeleteClickListener implements View.OnClickListener {
    final TravelExpenseViewHolder holder;

    SwipeDeleteClickListener(TravelExpenseViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        if (AppUtils2.isFastClick()) return;
        holder.swipeLayout.close();
        if (holder.deleteListener != null) {
            holder.deleteListener.onPositionChanged(v.getId(), holder.getAdapterPosition());
        }
    }
}
