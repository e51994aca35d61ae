package com.brirerel.huejieoa.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brirerel.huejieoa.R;
import com.brirerel.huejieoa.bean.Constact;

import java.util.List;

public class ContactAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<Constact> contacts;

    /**
     * Package-private so the click listener classes in this package can read it when a click
     * happens.
     */
    OnContactActionListener onContactActionListener;

    public ContactAdapter(Context context, List<Constact> contacts) {
        this.context = context;
        this.contacts = contacts;
    }

    @Override
    public int getItemCount() {
        return contacts.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // Position 0 is bound as the header and never reads its list element, so the list's first
        // entry is never shown as a contact row.
        if (viewHolder instanceof DepartmentHeaderViewHolder) {
            DepartmentHeaderViewHolder holder = (DepartmentHeaderViewHolder) viewHolder;

            if (onContactActionListener != null) {
                // A click on the header is reported through onContactLongClick, not
                // onContactClick.
                holder.layout.setOnClickListener(new ContactSecondaryClickListener(this, position));
            }

        } else if (viewHolder instanceof ContactViewHolder) {

            ContactViewHolder holder = (ContactViewHolder) viewHolder;
            Constact contact = contacts.get(position);

            //第一个联系人或分类与上一行不同时显示分类标签
            if (position == 1) {
                holder.tag.setVisibility(View.VISIBLE);
                holder.tag.setText(contact.tag);
            } else {
                if (contacts.get(position).tag
                        .equals(contacts.get(position - 1).tag)) {
                    holder.tag.setVisibility(View.GONE);
                } else {
                    holder.tag.setVisibility(View.VISIBLE);
                    holder.tag.setText(contact.tag);
                }
            }

            holder.name.setText(contact.SFU_Name);
            holder.department.setText(contact.SFD_Name);

            // A click handler is attached only if a listener was registered before this bind; rows
            // bound earlier get one only when they are rebound.
            if (onContactActionListener != null) {
                holder.itemView.setOnClickListener(new ContactRowClickListener(this, position));
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Type 0 gives the header layout and type 1 the contact layout, matching getItemViewType.
        switch (viewType) {
            case 0:
                View headerView = LayoutInflater.from(context).inflate(R.layout.item_department, parent, false);
                return new DepartmentHeaderViewHolder(headerView);
            case 1:
                View contentView = LayoutInflater.from(context).inflate(R.layout.item_constact, parent, false);
                return new ContactViewHolder(contentView);
            default:
                break;
        }
        return null;
    }

    /**
     * Linear scan that compares the first character of each upper-cased tag with the given char
     * code (for example 'B', which is 66). It returns the first match or -1, and index 0 is
     * included.
     */
    public int getPositionForLetter(int letter) {
        for (int i = 0; i < getItemCount(); i++) {
            if (contacts.get(i).tag.toUpperCase().charAt(0) == letter) {
                return i;
            }
        }
        return -1;
    }

    public static class DepartmentHeaderViewHolder extends RecyclerView.ViewHolder {
        public View layout;

        public DepartmentHeaderViewHolder(View itemView) {
            super(itemView);
            layout = itemView.findViewById(R.id.department_layout);
        }
    }

    public static class ContactViewHolder extends RecyclerView.ViewHolder {
        public TextView tag;
        public TextView name;
        public TextView department;

        public ContactViewHolder(View itemView) {
            super(itemView);
            tag = itemView.findViewById(R.id.tv_tag);
            name = itemView.findViewById(R.id.tv_name);
            department = itemView.findViewById(R.id.tv_department);
        }
    }

    public interface OnContactActionListener {
        void onContactClick(int position);

        void onContactLongClick(int position);
    }

    public void setOnContactActionListener(OnContactActionListener listener) {
        onContactActionListener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        // Only the first position is a header; every other position is a contact row.
        if (position == 0) {
            return 0;
        }else {
            return 1;
        }
    }
}
