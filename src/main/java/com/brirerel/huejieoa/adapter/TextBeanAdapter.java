/*
 * Lists TextBean names in a ListView, one TextView per row. Row views are recycled through a
 * holder kept in each view's tag.
 */
package com.brirerel.huejieoa.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brirerel.huejieoa.R;
import com.brirerel.huejieoa.bean.TextBean;

import java.util.List;

public class TextBeanAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    private List<TextBean> items;

    /**
     * Holds the row's name TextView, so a reused row needs no lookup.
     */
    static class ViewHolder {
        TextView nameText;
    }

    public TextBeanAdapter(Context context, List<TextBean> list) {
        inflater = LayoutInflater.from(context);
        items = list;
    }

    /** 
     * 获取列表项的个数 
     */  
    @Override  
    public int getCount() { 
        // A null list counts as empty. getItem and getView index the list directly and are reached
        // only for positions below this count.
        return items == null ? 0 : items.size() ;
    }  
  
    /** 
     * 获得列表的一行数据对象 
     */  
    @Override  
    public Object getItem(int position) {  
        return items.get(position);  
    }  
  
    @Override  
    public long getItemId(int position) {  
        return position;  
    }  
  
    /** 
     * 获取列表项的视图 
     */  
    @Override  
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Inflates a row only when the ListView has no view to reuse; the tagged holder saves a
        // findViewById on reused rows.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.item_text, null);
            holder.nameText = (TextView) convertView.findViewById(R.id.tv_name);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        TextBean bean = items.get(position);
        holder.nameText.setText(bean.name);

        return convertView;
    }
  
}
