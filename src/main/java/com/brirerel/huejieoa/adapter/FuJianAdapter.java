/*
 * ListView adapter that shows each FuJian's title and size, reusing row views through a holder
 * kept in the view tag.
 */
package com.brirerel.huejieoa.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brirerel.huejieoa.R;
import com.brirerel.huejieoa.bean.FuJian;

import java.util.List;

public class FuJianAdapter extends BaseAdapter {
    private List<FuJian> files;
    private LayoutInflater inflater;

    public FuJianAdapter(Context context, List<FuJian> files) {
        inflater = LayoutInflater.from(context);
        this.files = files;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, but getItem and getView still need a non-null list once
        // rows exist.
        return files == null ? 0 : files.size();
    }

    @Override
    public Object getItem(int position) {
        return files.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row id is just the position, so ids do not stay with an item when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        FuJianViewHolder holder;
        // A holder is created only for a newly inflated row. Recycled rows read it back from the
        // tag, so every inflated row must get one.
        if (convertView == null) {
            holder = new FuJianViewHolder();
            // Inflated with a null parent, so the layout params of the XML root are not applied to
            // the row.
            convertView = inflater.inflate(R.layout.item_fujian, null);
            holder.title = (TextView) convertView.findViewById(R.id.tv_title);
            holder.size = (TextView) convertView.findViewById(R.id.tv_size);
            convertView.setTag(holder);
        } else {
            holder = (FuJianViewHolder) convertView.getTag();
        }
        FuJian file = files.get(position);
        holder.title.setText(file.INA_Title);
        holder.size.setText(file.INA_Size);
        return convertView;
    }

    static class FuJianViewHolder {
        TextView title;
        TextView size;
    }

}
