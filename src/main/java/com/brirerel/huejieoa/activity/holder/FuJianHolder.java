/*
 * Holder for one attachment row: it shows the FuJian item's title and size and routes delete-icon
 * taps to a separate position listener, while root clicks go to the item listener in BaseHolder.
 */
package com.brirerel.huejieoa.activity.holder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.brirerel.huejieoa.R;
import com.brirerel.huejieoa.activity.callback.ItemClickListener;
import com.brirerel.huejieoa.activity.callback.PositionListener;
import com.brirerel.huejieoa.bean.DataModel;
import com.brirerel.huejieoa.bean.FuJian;

public class FuJianHolder extends BaseHolder {


    private final Context context;
    //绑定控件
    private final TextView tvFileName;
    private final TextView tvFileSize;
    private final ImageView ivDelete;
    /**
     * Package-private so FuJianDeleteListener can read it; when null, delete taps are dropped.
     */
    PositionListener childListener;


    public FuJianHolder(Context context, View view, ItemClickListener listener, PositionListener childListener) {
        super(view, listener);
        this.context = context;
        this.childListener = childListener;
        view.setOnClickListener(this);
        tvFileName = (TextView) view.findViewById(R.id.tv_fileName);
        tvFileSize = (TextView) view.findViewById(R.id.tv_fileSize);
        ivDelete = (ImageView) view.findViewById(R.id.iv_delete);
    }

    @Override
    public void bindItem(final DataModel model, int position) {
        // A null object returns early and leaves the views as they were last bound.
        FuJian object = (FuJian) model.object;
        if (object == null) return;
        // Only TYPE_ATTACH_ITEM rows are filled; other types leave the views untouched.
        switch (model.type) {
            case DataModel.TYPE_ATTACH_ITEM: {
                if (!TextUtils.isEmpty(object.INA_Title))
                    tvFileName.setText(object.INA_Title);
                else tvFileName.setText("");

                // An empty size shows 0.00B rather than a blank, while an empty title shows blank.
                if (!TextUtils.isEmpty(object.INA_Size))
                    tvFileSize.setText(object.INA_Size);
                else tvFileSize.setText("0.00B");

                // A fresh listener is set on each bind; it reads the adapter position at click
                // time, so it stays right after rows move.
                ivDelete.setOnClickListener(new FuJianDeleteListener(this));
            }
            break;
        }
    }

}
