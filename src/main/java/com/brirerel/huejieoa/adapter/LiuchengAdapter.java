package com.brirerel.huejieoa.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brirerel.huejieoa.R;
import com.brirerel.huejieoa.bean.Liucheng;

import java.util.List;

public class LiuchengAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    private List<Liucheng> steps;

    public LiuchengAdapter(Context context, List<Liucheng> steps) {
        this.inflater = LayoutInflater.from(context);
        this.steps = steps;
    }

    @Override
    public int getCount() {
        // A null list reports zero rows, so no row is ever requested.
        if (steps == null)
            return 0;
        else
            return steps.size();
    }

    @Override
    public Object getItem(int position) {
        return steps.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so ids shift when steps are inserted or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LiuchengViewHolder holder = null;
        View view = null;
        // A new row caches its children in a holder set as the tag; a recycled row reads the
        // holder back from that tag.
        if (convertView == null) {
            holder = new LiuchengViewHolder();
            view = inflater.inflate(R.layout.item_complete_lc, null);
            holder.step = view.findViewById(R.id.tv_step);
            holder.handler = view.findViewById(R.id.tv_blr);
            holder.department = view.findViewById(R.id.tv_department);
            holder.time = view.findViewById(R.id.tv_time);
            holder.content = view.findViewById(R.id.tv_content);
            holder.doType = view.findViewById(R.id.tv_doType);
            view.setTag(holder);
        } else {
            view = convertView;
            holder = (LiuchengViewHolder) view.getTag();
        }

        Liucheng liucheng = steps.get(position);
        // Step numbers are 1-based: position 0 shows "第1步", three spaces, then MFN_Name.
        holder.step.setText("第" + (position + 1) + "步   " + liucheng.MFN_Name);
        holder.handler.setText(liucheng.SFU_Name);
        holder.department.setText(liucheng.SFD_Name);
        holder.time.setText(liucheng.MFS_Date);
        holder.content.setText(liucheng.MFS_Opinion);
        holder.doType.setText(liucheng.MIN_DoType);

        return view;
    }

    static class LiuchengViewHolder {
        TextView step;
        TextView handler;
        TextView department;
        TextView time;
        TextView content;
        TextView doType;
    }
}
