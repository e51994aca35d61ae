/*
 * Feeds a list view with attachment rows built from a list of InfoBean, each row showing the
 * entry's name and location text with a delete icon. Row views are reused through a ViewHolder
 * kept as the view's tag. A tap on the delete icon goes to a FileDeleteClickListener, which passes
 * the row position to the registered OnDeleteClickListener only while deleteEnabled is true.
 */
package com.brirerel.huejieoa.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import app.model.InfoBean;

import com.brirerel.huejieoa.R;

import java.util.List;

public class AttachmentAdapter extends BaseAdapter {
    private LayoutInflater inflater;

    private List<InfoBean> items;

    /**
     * FileDeleteClickListener reads this at tap time, so a change takes effect without rebinding
     * rows; it starts as true.
     */
    boolean deleteEnabled = true;

    public AttachmentAdapter(Context context, List<InfoBean> items) {
        inflater = LayoutInflater.from(context);
        this.items = items;
    }

    @Override
    public int getCount() {
        // A null list gives zero rows instead of throwing.
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.item_choose_fujian, null);
            holder.fileName = (TextView) convertView.findViewById(R.id.tv_fileName);
            holder.fileSize = (TextView) convertView.findViewById(R.id.tv_fileSize);
            holder.deleteIcon = (ImageView) convertView.findViewById(R.id.iv_delete);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        InfoBean bean = items.get(position);
        holder.fileName.setText(bean.name);
        holder.fileSize.setText(bean.location);
        // A new listener on each bind ties the icon to this position and replaces the one left
        // from the row this view showed before.
        holder.deleteIcon.setOnClickListener(new FileDeleteClickListener(this, position));
        return convertView;
    }

    static class ViewHolder {
        TextView fileName;
        TextView fileSize;
        ImageView deleteIcon;
    }


    /**
     * Null until setDeleteListener is called, and while it is null, delete taps do nothing.
     */
    OnDeleteClickListener deleteListener;

    public void setDeleteListener(OnDeleteClickListener deleteListener) {
        this.deleteListener = deleteListener;
    }

    public interface OnDeleteClickListener {
        void onDeleteClick(int pos);
    }




}
