/*
 * Shows Approve items in a RecyclerView, filling each row with the name, workflow type, time,
 * subject and a photo. The photo is decoded from Base64 data when there is any. Otherwise the
 * image loader shows a fixed drawable picked by the SFU_Sex value. A row can be clicked only if
 * OnApproveClickListener was set before the row was bound, because the click handler is attached
 * during binding.
 */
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
import com.brirerel.huejieoa.bean.Approve;

import common.image.bitmap.BitmapUtils;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class ApproveRecyclerAdapter extends RecyclerView.Adapter<ApproveRecyclerAdapter.ApproveViewHolder> {
    /**
     * Held by reference, so the caller's later changes show after the adapter is notified.
     * getItemCount needs it non-null.
     */
    private List<Approve> approves;
    private boolean selectable;
    private Context context;
    /**
     * Package-visible so ApproveItemClickListener can reach it. While it is null, bound rows get
     * no click handler.
     */
    OnApproveClickListener listener;


    public ApproveRecyclerAdapter(Context context, List<Approve> approves, boolean selectable) {
        this.context = context;
        this.approves = approves;
        this.selectable = selectable;
    }

    @Override
    public int getItemCount() {
        return approves.size();
    }

    @Override
    public void onBindViewHolder(ApproveViewHolder holder, int position) {
        if (holder instanceof ApproveViewHolder) {
            Approve approve = approves.get(position);
            holder.name.setText(approve.SFU_Name);
            holder.type.setText(approve.MWF_Name);
            holder.time.setText(approve.MIN_GetTime);
            holder.subject.setText(approve.MFL_Title);
            // Non-empty photo data overrides the sex fallback: the bytes are decoded with
            // Base64.DEFAULT and turned into a bitmap by BitmapUtils.
            if (!TextUtils.isEmpty(approve.SFU_PhotoData)) {
                byte[] bytes = Base64.decode(approve.SFU_PhotoData.getBytes(), Base64.DEFAULT);
                holder.photo.setImageBitmap(BitmapUtils.bytesToBitmap(bytes));
            } else {
                // A null or empty SFU_Sex must be caught here, because a switch on a null String
                // throws NullPointerException.
                if (TextUtils.isEmpty(approve.SFU_Sex)) {
                    ImageLoader.getInstance().displayImage("drawable://2131558432", holder.photo);
                } else {
                    switch (approve.SFU_Sex) {
                        case "女":
                            ImageLoader.getInstance().displayImage("drawable://2131558516", holder.photo);
                            break;
                        case "男":
                            ImageLoader.getInstance().displayImage("drawable://2131558514", holder.photo);
                            break;
                        // Any value other than "女" or "男" gets the same drawable as an empty one.
                        default:
                            ImageLoader.getInstance().displayImage("drawable://2131558432", holder.photo);
                            break;
                    }
                }
            }
            // The handler captures the position from this bind, so each rebind replaces it with
            // the current position.
            if (listener != null)
                holder.itemView.setOnClickListener(new ApproveItemClickListener(this, position));
        }
    }

    @Override
    public ApproveViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ApproveViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_approve, parent, false));
    }


    /**
     * Set this before rows are bound, or rebind them afterwards, because handlers are attached
     * only in onBindViewHolder.
     */
    public void setOnItemClickListener(OnApproveClickListener listener) {
        this.listener = listener;
    }


    /**
     * Looks up the row views once when the holder is created, so binding only sets values.
     */
    public class ApproveViewHolder extends RecyclerView.ViewHolder {

        private TextView name;
        private TextView status;
        private TextView type;  //审批类型
        private TextView time;
        private TextView subject;  //主题
        private ImageView photo;

        public ApproveViewHolder(View view) {
            super(view);
            name = (TextView) view.findViewById(R.id.tv_name);
            status = (TextView) view.findViewById(R.id.tv_status);
            type = (TextView) view.findViewById(R.id.tv_type);
            time = (TextView) view.findViewById(R.id.tv_time);
            subject = (TextView) view.findViewById(R.id.tv_title);
            photo = (ImageView) view.findViewById(R.id.iv_pic);
        }
    }


    public interface OnApproveClickListener {
        void onItemClick(int position);
    }
}
