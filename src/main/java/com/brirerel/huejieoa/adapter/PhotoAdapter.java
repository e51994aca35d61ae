/*
 * ListView adapter that shows MyPhoto items as images that Universal Image Loader loads from local
 * files, reusing row views through a holder kept in the view tag.
 */
package com.brirerel.huejieoa.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.brirerel.huejieoa.R;
import com.brirerel.huejieoa.bean.MyPhoto;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class PhotoAdapter extends BaseAdapter {
    private List<MyPhoto> photos;
    private LayoutInflater inflater;

    public PhotoAdapter(Context context, List<MyPhoto> photos) {
        inflater = LayoutInflater.from(context);
        this.photos = photos;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, but getItem and getView still need a non-null list once
        // rows exist.
        return photos == null ? 0 : photos.size();
    }

    @Override
    public Object getItem(int i) {
        return photos.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        PhotoViewHolder holder;
        // A holder is made only for a new row. Recycled rows take it back from the tag, and the
        // loader then replaces the image in the reused view.
        if (convertView == null) {
            holder = new PhotoViewHolder();
            convertView = inflater.inflate(R.layout.item_photo, null);
            holder.image = (ImageView) convertView.findViewById(R.id.iv_pic);
            convertView.setTag(holder);
        } else {
            holder = (PhotoViewHolder) convertView.getTag();
        }
        MyPhoto photo = photos.get(position);
        ImageLoader.getInstance().displayImage("file://"+photo.getPath(), holder.image);
        return convertView;
    }


    static class PhotoViewHolder {
        ImageView image;
    }
}
