/*
 * Row holder whose binding draws no content; the row is only clickable, with this holder as its
 * click listener.
 */
package com.brirerel.huejieoa.activity.holder;

import android.content.Context;
import android.view.View;

import com.brirerel.huejieoa.activity.callback.ItemClickListener;
import com.brirerel.huejieoa.bean.DataModel;

public class EmptyViewHolder extends BaseHolder {

    private final Context context;

    public EmptyViewHolder(Context context, View itemView, ItemClickListener listener) {
        super(itemView, listener);
        this.context = context;
        itemView.setOnClickListener(this);
    }

    @Override
    public void bindItem(DataModel dataModel, int pos) {
        // Only TYPE_SPACE has a case, and that case is empty, so every type leaves the view as
        // inflated.
        switch (dataModel.type) {
            case DataModel.TYPE_SPACE: {
            }
            break;
        }
    }
}
