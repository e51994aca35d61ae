package com.brirerel.huejieoa.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brirerel.huejieoa.R;
import com.brirerel.huejieoa.bean.Constact;

import common.image.bitmap.BitmapUtils;

import java.util.List;

public class ContactGridAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<Constact> contacts;

    /**
     * Package-private so ContactCardClickListener can read it when a card is clicked.
     */
    OnContactClickListener listener;

    public ContactGridAdapter(Context context, List<Constact> contacts) {
        this.context = context;
        this.contacts = contacts;
    }

    @Override
    public int getItemCount() {
        return contacts.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // onCreateViewHolder only ever builds ContactGridViewHolder, so every holder it creates
        // passes this check.
        if (viewHolder instanceof ContactGridViewHolder) {
            ContactGridViewHolder holder = (ContactGridViewHolder) viewHolder;
            Constact constact = contacts.get(position);

            // The shared item layout includes a tag label, which this grid hides on every card.
            holder.tag.setVisibility(View.GONE);

            holder.name.setText(constact.SFU_Name);
            // The TextView held as department receives the post name.
            holder.department.setText(constact.SF_PostName);

            String sex = constact.getSFU_Sex();
            if("男".equals(sex)){

            }else if("女".equals(sex)){

            }

            // Photo data wins, then a placeholder chosen by sex, then a default. For example, no
            // photo and sex "男" loads the first drawable URI.
            if (!TextUtils.isEmpty(constact.SFU_PhotoData)) {
                // The string is decoded with standard Base64 flags; Base64.decode throws
                // IllegalArgumentException on malformed input.
                byte[] bytes = Base64.decode(constact.SFU_PhotoData, Base64.DEFAULT);
                holder.avatar.setImageBitmap(BitmapUtils.bytesToBitmap(bytes));
            } else {
                if(!TextUtils.isEmpty(sex)){
                    switch (sex) {
                        case "男":
                            com.nostra13.universalimageloader.core.ImageLoader.getInstance().displayImage("drawable://2131558514",
                                    holder.avatar);
                            break;
                        case "女":
                            com.nostra13.universalimageloader.core.ImageLoader.getInstance().displayImage("drawable://2131558516",
                                    holder.avatar);
                            break;
                        default:
                            com.nostra13.universalimageloader.core.ImageLoader.getInstance().displayImage("drawable://2131558432",
                                    holder.avatar);
                            break;
                    }
                }else {
                    com.nostra13.universalimageloader.core.ImageLoader.getInstance().displayImage("drawable://2131558432",
                            holder.avatar);
                }
            }

            // A click handler is attached only if a listener was set before this bind.
            if (listener != null) {
                holder.itemView.setOnClickListener(new ContactCardClickListener(this, position));
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored because every item uses the same layout.
        View contentView = LayoutInflater.from(context).inflate(R.layout.item_constact, parent, false);
        return new ContactGridViewHolder(contentView);
    }

    /**
     * Scans from index 0 for the first contact whose upper-cased tag starts with the given char
     * code, and returns -1 if none matches.
     */
    public int getPositionForLetter(int letter) {
        for (int i = 0; i < getItemCount(); i++) {
            if (contacts.get(i).tag.toUpperCase().charAt(0) == letter) {
                return i;
            }
        }
        return -1;
    }

    public static class ContactGridViewHolder extends RecyclerView.ViewHolder {
        /**
         * tag is looked up only so bind can hide it.
         */
        public TextView tag, name, department;
        public ImageView avatar;

        public ContactGridViewHolder(View itemView) {
            super(itemView);
            tag = (TextView) itemView.findViewById(R.id.tv_tag);
            name = (TextView) itemView.findViewById(R.id.tv_name);
            department = (TextView) itemView.findViewById(R.id.tv_department);
            avatar = (ImageView) itemView.findViewById(R.id.iv_head_portrait);
        }
    }

    public interface OnContactClickListener {
        void onContactClick(int position);
    }

    public void setOnContactClickListener(OnContactClickListener listener) {
        this.listener = listener;
    }

}
