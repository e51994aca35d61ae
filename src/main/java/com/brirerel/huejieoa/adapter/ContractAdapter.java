/*
 * Renders contract rows from maps of string fields, each row labelled with a 1-based number and
 * showing name, code, info and a state text. The editable flag decides how the state cell looks.
 * Editable rows always show it with a bordered background. Read-only rows show it on white with no
 * drawables and hide its layout when the state is empty. A tap on the state cell goes to a
 * ContractClickListener, which passes the position and the state TextView to the registered
 * OnStateClickListener only while editable is true.
 */
package com.brirerel.huejieoa.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brirerel.huejieoa.R;

import java.util.List;
import java.util.Map;

public class ContractAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    private List<Map<String, String>> items;

    boolean editable;

    private Context context;

    public ContractAdapter(Context context, List<Map<String, String>> items) {
        this.context = context;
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
            convertView = inflater.inflate(R.layout.item_hetong, null);
            holder.tag = (TextView) convertView.findViewById(R.id.tv_tag);
            holder.contractName = (TextView) convertView.findViewById(R.id.tv_htmc);
            holder.contractCode = (TextView) convertView.findViewById(R.id.tv_htbh);
            holder.supplier = (TextView) convertView.findViewById(R.id.tv_jyst);
            holder.stateLayout = convertView.findViewById(R.id.ll_jczt);
            holder.state = (TextView) convertView.findViewById(R.id.tv_jczt);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        Map<String, String> map = items.get(position);
        // Position 0 shows "合同1" and position 2 shows "合同3".
        holder.tag.setText("合同" + (position + 1));
        // Each map must hold BMC_Name, BMC_Code, BUD_Info and BUD_State, because a missing key
        // returns null and toString() then throws.
        holder.contractName.setText(map.get("BMC_Name").toString());
        holder.contractCode.setText(map.get("BMC_Code").toString());
        holder.supplier.setText(map.get("BUD_Info").toString());
        // An empty state clears the text left from a recycled row.
        if (!TextUtils.isEmpty(map.get("BUD_State").toString())) {
            holder.state.setText(map.get("BUD_State").toString());
        } else {
            holder.state.setText("");
        }
        // Editable rows keep the state layout visible even when the state is empty, which leaves a
        // cell to tap.
        if (editable) {
            holder.state.setBackgroundResource(R.drawable.shape_bg_gray_white);
            holder.stateLayout.setVisibility(View.VISIBLE);
        } else {
            holder.state.setBackgroundResource(R.color.white);
            // This removes any compound drawables from the state text on read-only rows.
            holder.state.setCompoundDrawables(null, null, null, null);
            if (TextUtils.isEmpty(map.get("BUD_State").toString())) {
                holder.stateLayout.setVisibility(View.GONE);
            } else {
                holder.stateLayout.setVisibility(View.VISIBLE);
            }
        }
        // The holder is passed so that the callback receives the TextView that is showing this
        // row's state.
        holder.state.setOnClickListener(new ContractClickListener(this, position, holder));
        return convertView;
    }

    static class ViewHolder {
        TextView tag;
        TextView contractName;
        TextView contractCode;
        TextView supplier;
        View stateLayout;
        TextView state;
    }

    /**
     * Rows already on screen keep their old style until they are bound again, for example after
     * notifyDataSetChanged; taps check the flag live.
     */
    public void setEditable(boolean editable) {
        this.editable = editable;
    }

    OnStateClickListener listener;

    public void setListener(OnStateClickListener listener) {
        this.listener = listener;
    }

    public interface OnStateClickListener {
        void onStateClick(int pos, TextView tv);
    }



}
