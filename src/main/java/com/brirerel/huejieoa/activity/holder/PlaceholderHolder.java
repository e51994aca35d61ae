/*
 * Holder for placeholder rows that binds no data; the row shows only what its layout defines.
 */
package com.brirerel.huejieoa.activity.holder;

import android.content.Context;
import android.view.View;

import com.brirerel.huejieoa.activity.callback.ItemClickListener;
import com.brirerel.huejieoa.bean.DataModel;

public class PlaceholderHolder extends BaseHolder {

    private Context context;
    private PlaceholderClickListener clickListener = new PlaceholderClickListener();


    public PlaceholderHolder(Context context, View view, ItemClickListener listener) {
        super(view, listener);
        this.context = context;
        // Root clicks still reach BaseHolder.onClick, so the item listener gets this row's
        // position too.
        view.setOnClickListener(this);
    }

    /**
     * Model and position are ignored, so any model type can be passed.
     */
    @Override
    public void bindItem(final DataModel model, int position) {
    }

    private class PlaceholderClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            v.getId();
        }
    }

}
