/*
 * Row holder for spacer rows. For TYPE_GLOBAL_SPLITTER_10 it sizes the row to the full width and a
 * height in dp, and can also paint its background. The height comes from the DataModel's object
 * or, when that is null, from the defaultHeight given at construction; the color string comes from
 * extra.
 */
package com.brirerel.huejieoa.activity.holder;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.brirerel.huejieoa.activity.callback.ItemClickListener;
import com.brirerel.huejieoa.bean.DataModel;

import lib.picker.core.util.DensityUtils;

public class SpacerViewHolder extends BaseHolder {

    private Context context;
    private int defaultHeight;
    private View itemView;

    public SpacerViewHolder(Context context, View itemView, int defaultHeight,
                            ItemClickListener listener) {
        super(itemView, listener);
        this.context = context;
        this.itemView = itemView;
        this.defaultHeight = defaultHeight;
        itemView.setOnClickListener(this);
    }

    @Override
    public void bindItem(DataModel dataModel, int pos) {
        float density = context.getResources().getDisplayMetrics().density;
        switch (dataModel.type) {
            case DataModel.TYPE_GLOBAL_SPLITTER_10: {
                // object holds the height, extra the background color
                int height = defaultHeight;
                if (dataModel.object != null) {
                    // The object must be a boxed Integer here, because the cast unboxes it; any
                    // other type throws ClassCastException.
                    height = (int) dataModel.object;
                }
                String bgColor = (String) dataModel.extra;
                if (!TextUtils.isEmpty(bgColor)) {
                    // Color.parseColor takes strings such as "#RRGGBB" and throws
                    // IllegalArgumentException on one it cannot read. With no color, the previous
                    // background stays.
                    itemView.setBackgroundColor(Color.parseColor(bgColor));
                }
                // The stored height is in dp, and DensityUtils.dp2px turns it into pixels for this
                // context before it becomes the row's layout height.
                itemView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams
                        .MATCH_PARENT, DensityUtils.dp2px(context, height)));
                break;
            }
        }
    }
}
