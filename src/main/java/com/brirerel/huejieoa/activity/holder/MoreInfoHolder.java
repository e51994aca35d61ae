/*
 * Shows one line of extra text taken from the item's object as a String. Taps on the whole row go
 * to the click handling this class inherits from BaseHolder.
 */
package com.brirerel.huejieoa.activity.holder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.brirerel.huejieoa.R;
import com.brirerel.huejieoa.activity.callback.ItemClickListener;
import com.brirerel.huejieoa.bean.DataModel;

public class MoreInfoHolder extends BaseHolder {
    private Context context;
    private NoopClickListener clickListener=new NoopClickListener();
    private TextView moreInfoView;

    public MoreInfoHolder(Context context, View itemView, ItemClickListener listener) {
        super(itemView, listener);
        this.context=context;
        itemView.setOnClickListener(this);
        moreInfoView=(TextView)itemView.findViewById(R.id.tv_more_info);
    }

    @Override
    public void bindItem(DataModel item, int position) {
        // item.object must be a String or null. Any other type throws a ClassCastException, which
        // is not caught here.
        String str=(String)item.object;
        // Null or empty input clears the text set by the previous bind on a recycled holder.
        if (!TextUtils.isEmpty(str)){
            moreInfoView.setText(str);
        } else {
            moreInfoView.setText("");
        }

    }

    private class NoopClickListener implements View.OnClickListener{
        @Override
        public void onClick(View v) {
        }
    }
}
