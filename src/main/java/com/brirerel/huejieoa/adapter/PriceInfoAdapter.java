/*
 * Lists PriceInfo entries, each as a card with a numbered heading and the supplier name, spec,
 * price and phone taken straight from the entry's fields. Rows reuse views through a ViewHolder
 * stored as the view tag and have no click handling.
 */
package com.brirerel.huejieoa.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brirerel.huejieoa.R;
import com.brirerel.huejieoa.bean.PriceInfo;

import java.util.List;

public class PriceInfoAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    private List<PriceInfo> items;

    public PriceInfoAdapter(Context context, List<PriceInfo> items) {
        inflater = LayoutInflater.from(context);
        this.items = items;
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows, so getItem and getView are never asked for a position.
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
        // A row is inflated only when no reused view is offered; otherwise the holder saved in the
        // tag avoids the findViewById lookups.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.item_gzsq, null);
            holder.supplier = (TextView) convertView.findViewById(R.id.tv_gys);
            holder.tag = (TextView) convertView.findViewById(R.id.tv_tag);
            holder.spec = (TextView) convertView.findViewById(R.id.tv_gg);
            holder.price = (TextView) convertView.findViewById(R.id.tv_dj);
            holder.phone = (TextView) convertView.findViewById(R.id.tv_dh);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        PriceInfo priceInfo = items.get(position);
        // The heading is a fixed prefix plus the 1-based position, so position 0 reads "询价单位1".
        holder.tag.setText("询价单位" + (position + 1));
        holder.supplier.setText(priceInfo.OSP_Name);
        holder.spec.setText(priceInfo.OSP_Style);
        holder.price.setText(priceInfo.OSP_Price);
        holder.phone.setText(priceInfo.OSP_Tel);
        return convertView;
    }

    static class ViewHolder {
        TextView supplier;
        TextView tag;
        TextView spec;
        TextView price;
        TextView phone;

    }
}
