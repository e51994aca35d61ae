/*
 * A row holder that displays nothing of its own. Binding leaves the inflated row as its layout
 * made it, and taps on the whole row go to the click handling this class inherits from BaseHolder.
 */
package com.brirerel.huejieoa.activity.holder;

import android.content.Context;
import android.view.View;

import com.brirerel.huejieoa.activity.callback.ItemClickListener;
import com.brirerel.huejieoa.bean.DataModel;

public class BlankHolder extends BaseHolder {
    private Context context;
    private NoopClickListener clickListener=new NoopClickListener();

    public BlankHolder(Context context, View itemView, ItemClickListener listener) {
        super(itemView, listener);
        this.context=context;
        // Routes taps anywhere on the row to this holder's inherited onClick.
        itemView.setOnClickListener(this);
    }

    @Override
    public void bindItem(DataModel item, int position) {
    }

    private class NoopClickListener implements View.OnClickListener{
        @Override
        public void onClick(View v) {
        }
    }
}
