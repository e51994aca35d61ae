/*
 * Shows ChooseItem entries as one radio button per row, checked from each item's isSelect flag and
 * labelled with its data. Rows reuse views through a ViewHolder kept in the view's tag. Each
 * button gets an ItemClickListener bound to this adapter and the row position.
 */
package com.brirerel.huejieoa.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RadioButton;

import com.brirerel.huejieoa.R;
import com.brirerel.huejieoa.bean.ChooseItem;

import java.util.List;

public class ChooseFilterAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    private List<ChooseItem> items;

    public ChooseFilterAdapter(Context context, List<ChooseItem> items) {
        inflater = LayoutInflater.from(context);
        this.items = items;
    }

    @Override
    public int getCount() {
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
            convertView = inflater.inflate(R.layout.item_filter, null);
            holder.radioButton = (RadioButton) convertView.findViewById(R.id.radioButton);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // This is set on every bind, not only when the view is created, so a reused button drops
        // the check state of the row it showed before.
        holder.radioButton.setChecked(items.get(position).isSelect);
        holder.radioButton.setText(items.get(position).data);
        // This replaces the click handler from the previous row with one bound to this position.
        holder.radioButton.setOnClickListener(new ItemClickListener(this, position));
        return convertView;
    }

    static class ViewHolder {

        RadioButton radioButton;
    }

    OnItemClickListener listener;

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(int pos);
    }


}
