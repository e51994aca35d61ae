/*
 * Holder for an empty-list row that shows a message text and passes root clicks to the item
 * listener.
 */
package com.brirerel.huejieoa.activity.holder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.brirerel.huejieoa.R;
import com.brirerel.huejieoa.activity.callback.ItemClickListener;
import com.brirerel.huejieoa.bean.DataModel;

public class EmptyHolder extends BaseHolder {


    private Context context;
    //绑定控件
    private TextView tvEmpty;


    public EmptyHolder(Context context, View view, ItemClickListener listener) {
        super(view, listener);
        this.context = context;
        view.setOnClickListener(this);
        tvEmpty = (TextView) view.findViewById(R.id.tv_empty);
    }

    @Override
    public void bindItem(final DataModel model, int position) {
        // model.object must be a String or null, or the cast throws; a null or empty string leaves
        // tvEmpty showing whatever text it already had, from the layout or an earlier binding.
        String object = (String) model.object;
        if (!TextUtils.isEmpty(object))
            tvEmpty.setText(object);
    }

}
