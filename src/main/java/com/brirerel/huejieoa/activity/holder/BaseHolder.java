/*
 * Base RecyclerView holder that every row type extends: subclasses fill their views in bindItem,
 * and clicks on the row report the holder's adapter position to one shared item listener.
 */
package com.brirerel.huejieoa.activity.holder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.brirerel.huejieoa.activity.callback.ItemClickListener;
import com.brirerel.huejieoa.bean.DataModel;

public abstract class BaseHolder extends RecyclerView.ViewHolder implements
        View.OnClickListener,View.OnLongClickListener {

    private ItemClickListener listener;//item点击监听

    public BaseHolder(View view, ItemClickListener listener) {
        super(view);
        this.listener = listener;
    }

    public abstract void bindItem(final DataModel model, int position);

    @Override
    public void onClick(View v) {
        if (listener != null) {
            // getAdapterPosition is RecyclerView.NO_POSITION (-1) while an update is pending or
            // after removal, so listeners should check it.
            listener.onItemClick(v, getAdapterPosition());
        }
    }

    @Override
    public boolean onLongClick(View v) {
        // Consumes the long press only when a listener exists; otherwise returning false lets the
        // view fall back to its default handling.
        if (listener != null) {
            listener.onItemLongClick(v, getAdapterPosition());
            return true;
        }
        return false;
    }


}
