/*
 * Displays one photo in a view-only list, loading it from its URL if present, otherwise from its
 * local path, through the shared image loader. Taps on the row go to the inherited click handling.
 */
package com.brirerel.huejieoa.activity.holder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.brirerel.huejieoa.R;
import com.brirerel.huejieoa.activity.callback.ItemClickListener;
import com.brirerel.huejieoa.bean.DataModel;
import com.brirerel.huejieoa.bean.MyPhoto;
import com.brirerel.huejieoa.imageloader.ImageLoaderProvider;

public class PhotoHolder extends BaseHolder {
    private final Context context;
    private final ImageView photoView;

    public PhotoHolder(Context context, View itemView, ItemClickListener listener) {
        super(itemView, listener);
        this.context=context;
        itemView.setOnClickListener(this);
        photoView=(ImageView)itemView.findViewById(R.id.iv_pic);
    }

    @Override
    public void bindItem(DataModel item, int position) {
        MyPhoto photo=(MyPhoto)item.object;
        // Nulls and items of other types are skipped, leaving the ImageView unchanged.
        if (photo==null||item.type!=DataModel.TYPE_LOOK_PIC_ITEM) return;
        // A remote URL takes precedence over a local path. When both are empty, no load is made
        // and a recycled view keeps its last image.
        if (!TextUtils.isEmpty(photo.getUrl())){
            ImageLoaderProvider.getInstance().loadUrl(photoView,photo.getUrl());
        }else if (!TextUtils.isEmpty(photo.getPath())){
            ImageLoaderProvider.getInstance().loadUrl(photoView,photo.getPath());
        }
    }
}
