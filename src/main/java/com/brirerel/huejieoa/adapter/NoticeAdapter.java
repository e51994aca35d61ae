/*
 * ListView adapter showing each Notice's title and date, reusing row views through a holder kept
 * in the view tag.
 */
package com.brirerel.huejieoa.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brirerel.huejieoa.R;
import com.brirerel.huejieoa.bean.Notice;

import java.util.List;

public class NoticeAdapter extends BaseAdapter {

    private List<Notice> notices;
    private LayoutInflater inflater;

    public NoticeAdapter(Context context, List<Notice> notices) {
        inflater = LayoutInflater.from(context);
        this.notices = notices;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, but getItem and getView still need a non-null list once
        // rows exist.
        return notices == null ? 0 : notices.size();
    }

    @Override
    public Object getItem(int position) {
        return notices.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row id is just the position, so ids do not stay with an item when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        NoticeViewHolder holder;
        // A holder is made only for a newly inflated row. Recycled rows read it back from the tag,
        // so every inflated row must carry one.
        if (convertView == null) {
            holder = new NoticeViewHolder();
            // Inflated with a null parent, so the layout params of the XML root are not applied.
            convertView = inflater.inflate(R.layout.item_notice, null);
            holder.title = (TextView) convertView.findViewById(R.id.tv_title);
            holder.date = (TextView) convertView.findViewById(R.id.tv_date);
            convertView.setTag(holder);
        } else {
            holder = (NoticeViewHolder) convertView.getTag();
        }
        Notice notice = notices.get(position);
        holder.title.setText(notice.INN_Title);
        holder.date.setText(notice.INN_Date);
        return convertView;
    }

    static class NoticeViewHolder {
        TextView title;
        TextView date;
    }
}
