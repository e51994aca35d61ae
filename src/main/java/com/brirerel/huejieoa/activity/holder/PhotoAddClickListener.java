/*
 * Handles taps on a photo row's delete icon. Rapid repeat taps are dropped, and otherwise the
 * tapped view's id and the holder's current adapter position are passed to the holder's
 * actionListener.
 */
package com.brirerel.huejieoa.activity.holder;

import android.view.View;

import app.common.util.AppUtils2;

class PhotoAddClickListener implements View.OnClickListener{
    final PhotoItemHolder holder;

    PhotoAddClickListener(PhotoItemHolder holder){
        this.holder=holder;
    }
    @Override
    public void onClick(View v) {
        if (AppUtils2.isFastClick()) return;
        if (holder.actionListener!=null) {
            // getAdapterPosition can return RecyclerView.NO_POSITION (-1) while the row is being
            // removed or laid out, so the receiver must handle -1.
            holder.actionListener.onPositionChanged(v.getId(), holder.getAdapterPosition());
        }
    }
}
