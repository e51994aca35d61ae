/*
 * Binds one cell of an editable photo grid. A camera entry shows the add-picture icon with no
 * delete button, while a real photo loads from its URL or local path and shows the delete icon.
 * Taps on the delete icon go through a PhotoAddClickListener to actionListener with the holder's
 * adapter position, and taps elsewhere on the row go to the inherited click handling.
 */
package com.brirerel.huejieoa.activity.holder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.brirerel.huejieoa.R;
import com.brirerel.huejieoa.activity.callback.ItemClickListener;
import com.brirerel.huejieoa.activity.callback.PositionListener;
import com.brirerel.huejieoa.bean.DataModel;
import com.brirerel.huejieoa.bean.MyPhoto;
import com.brirerel.huejieoa.imageloader.ImageLoaderProvider;

public class PhotoItemHolder extends BaseHolder{
    /**
     * Package-private so PhotoAddClickListener can read it when the delete icon is tapped. It may
     * be null, and then delete taps do nothing.
     */
    PositionListener actionListener;
    private final Context context;
    private final ImageView photoView;
    private final ImageView deleteView;


    public PhotoItemHolder(Context context, View itemView, ItemClickListener listener, PositionListener actionListener) {
        super(itemView,listener);
        this.context=context;
        this.actionListener=actionListener;
        itemView.setOnClickListener(this);
        photoView=(ImageView)itemView.findViewById(R.id.iv_pic);
        deleteView=(ImageView) itemView.findViewById(R.id.iv_pic_delete);
    }

    @Override
    public void bindItem(DataModel item, int position) {
        MyPhoto photo=(MyPhoto)item.object;
        // Nulls and items of other types return before the delete listener is set.
        if (photo==null||item.type!=DataModel.TYPE_PIC_ITEM) return;

         // The camera entry uses a bundled icon instead of a photo and hides the delete button, so
         // it cannot be removed.
         if (photo.isCamera()){
             deleteView.setVisibility(View.GONE);
             ImageLoaderProvider.getInstance().loadResource(photoView,R.mipmap.ic_add_pic);
         }else {
             deleteView.setVisibility(View.VISIBLE);
             if (!TextUtils.isEmpty(photo.getUrl())){
                 ImageLoaderProvider.getInstance().loadUrl(photoView,photo.getUrl());
             }else if (!TextUtils.isEmpty(photo.getPath())){
                 ImageLoaderProvider.getInstance().loadUrl(photoView,photo.getPath());
             }
         }

         // A new listener replaces the previous one on each bind. It is set even when the icon is
         // hidden, where it cannot receive taps.
         deleteView.setOnClickListener(new PhotoAddClickListener(PhotoItemHolder.this));
    }
}
