/*
 * Shows TextBean rows in a ListView. Each row has a sequence number, the bean's name on the left
 * and its code on the right. Row views are recycled through a ViewHolder kept in the view's tag.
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

public class RefundAdapter extends BaseAdapter {

    private List<TextBean> items;
    private LayoutInflater inflater;

    public RefundAdapter(Context context, List<TextBean> list) {
        inflater = LayoutInflater.from(context);
        items = list;
    }

    /** 
     * 获取列表项的个数 
     */
    @Override  
    public int getCount() {
        // A null list is treated as empty. getItem and getView index the list directly, and the
        // ListView only reaches them for positions below this count.
        return items == null ? 0 : items.size();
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
        // A row is inflated only when there is no recycled view. The holder stored with setTag
        // lets reused rows skip findViewById.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.item_tuihuan, null);
            holder.rightText = (TextView) convertView.findViewById(R.id.tv_right);
            holder.leftText = (TextView) convertView.findViewById(R.id.tv_left);
            holder.numText = (TextView) convertView.findViewById(R.id.tv_num);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        TextBean bean = items.get(position);
        // Row 0 shows the heading 序号 instead of a number, but it still shows its bean's name and
        // code. Later rows show their position, so position 3 shows 3.
        holder.numText.setText(position == 0 ? "序号" : position + "");
        holder.leftText.setText(bean.name);
        holder.rightText.setText(bean.code);

        return convertView;
    }
  
    static class ViewHolder {
        TextView numText;
        TextView leftText;
        TextView rightText;
    }

}
