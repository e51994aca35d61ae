package com.brirerel.huejieoa.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brirerel.huejieoa.R;
import com.brirerel.huejieoa.bean.Department;

import java.util.List;

public class DepartmentAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<Department> departments;

    /**
     * Package-private so DepartmentClickListener can read it when a row is clicked.
     */
    OnDepartmentClickListener listener;

    public DepartmentAdapter(Context context, List<Department> departments) {
        this.context = context;
        this.departments = departments;
    }

    @Override
    public int getItemCount() {
        return departments.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        if (viewHolder instanceof DepartmentItemViewHolder) {
            DepartmentItemViewHolder holder = (DepartmentItemViewHolder) viewHolder;
            Department department = departments.get(position);

            // The head label is set only for names of one or more characters; an empty name leaves
            // the head text as it was.
            if (department.SFD_Name.length() > 0) {
                holder.head.setText(department.SFD_Name.substring(0, 1));
            }

            holder.department.setText(department.SFD_Name);
            // The count is joined with the suffix, so a count of 12 shows "12人".
            holder.count.setText(department.count + "人");

            // A click handler is attached only if a listener was set before this bind.
            if (listener != null) {
                holder.layout.setOnClickListener(new DepartmentClickListener(this, position));
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses the item_dep layout, so viewType is not consulted.
        View view = LayoutInflater.from(context).inflate(R.layout.item_dep, parent, false);
        return new DepartmentItemViewHolder(view);
    }

    /**
     * Holds the clickable row container and the three labels filled in by bind.
     */
    public static class DepartmentItemViewHolder extends RecyclerView.ViewHolder {
        public View layout;
        public TextView head;
        public TextView department;
        public TextView count;

        public DepartmentItemViewHolder(View itemView) {
            super(itemView);
            layout = itemView.findViewById(R.id.department_layout);
            head = itemView.findViewById(R.id.tv_head);
            department = itemView.findViewById(R.id.tv_department);
            count = itemView.findViewById(R.id.tv_count);
        }
    }

    public interface OnDepartmentClickListener {
        void onDepartmentClick(int position);
    }

    public void setOnDepartmentClickListener(OnDepartmentClickListener listener) {
        this.listener = listener;
    }
}
