/*
 * Backs a list view of approval items: each Approve in the list given at construction becomes one
 * row inflated from item_approve. Its text fields are copied into TextViews, and an avatar is
 * picked from embedded photo data or from the sex field. getView recycles rows through a holder
 * stored as the view's tag, so child views are looked up once for each inflated row. The list is
 * held by reference, so later changes to it show up after the list view refreshes.
 */
package com.brirerel.huejieoa.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.brirerel.huejieoa.R;
import com.brirerel.huejieoa.bean.Approve;

import common.image.bitmap.BitmapUtils;

import java.util.List;

public class ApproveAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    private List<Approve> approves;

    public ApproveAdapter(Context context, List<Approve> approves) {
        inflater = LayoutInflater.from(context);
        this.approves = approves;
    }

    @Override
    public int getCount() {
        // A null list reports zero rows, so the list view requests no position from getItem or
        // getView.
        if (approves == null)
            return 0;
        else
            return approves.size();
    }

    @Override
    public Object getItem(int position) {
        return approves.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row position doubles as the id, so an item's id changes whenever items before it are
        // added or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ApproveViewHolder holder = null;
        View view = null;
        // A new row is inflated and its children are cached in a holder set as the tag. A recycled
        // convertView reuses that holder, so every view passed back in must carry an
        // ApproveViewHolder tag.
        if (convertView == null) {
            holder = new ApproveViewHolder();
            view = inflater.inflate(R.layout.item_approve, null);
            holder.name = view.findViewById(R.id.tv_name);
            holder.status = view.findViewById(R.id.tv_status);
            holder.type = view.findViewById(R.id.tv_type);
            holder.time = view.findViewById(R.id.tv_time);
            holder.title = view.findViewById(R.id.tv_title);
            holder.picture = view.findViewById(R.id.iv_pic);
            view.setTag(holder);
        } else {
            view = convertView;
            holder = (ApproveViewHolder) view.getTag();
        }

        Approve approve = approves.get(position);
        holder.name.setText(approve.SFU_Name);
        holder.type.setText(approve.MWF_Name);
        holder.time.setText(approve.MIN_GetTime);
        holder.title.setText(approve.MFL_Title);

        // Avatar precedence is embedded photo first, then a placeholder chosen by sex, then a
        // default. For example, empty SFU_PhotoData with SFU_Sex "女" loads the second drawable
        // URI.
        if (!TextUtils.isEmpty(approve.SFU_PhotoData)) {
            // The string's bytes are decoded as standard Base64, and BitmapUtils turns the result
            // into the bitmap shown.
            byte[] bytes = Base64.decode(approve.SFU_PhotoData.getBytes(), Base64.DEFAULT);
            holder.picture.setImageBitmap(BitmapUtils.bytesToBitmap(bytes));
        } else if (!TextUtils.isEmpty(approve.SFU_Sex)) {
            // Any sex value other than the two listed gets the same default image used when the
            // field is empty.
            switch (approve.SFU_Sex) {
                case "男":
                    com.nostra13.universalimageloader.core.ImageLoader.getInstance().displayImage("drawable://2131558514",
                            holder.picture);
                    break;
                case "女":
                    com.nostra13.universalimageloader.core.ImageLoader.getInstance().displayImage("drawable://2131558516",
                            holder.picture);
                    break;
                default:
                    com.nostra13.universalimageloader.core.ImageLoader.getInstance().displayImage("drawable://2131558432",
                            holder.picture);
                    break;
            }
        } else {
            com.nostra13.universalimageloader.core.ImageLoader.getInstance().displayImage("drawable://2131558432",
                    holder.picture);
        }

        return view;
    }

    /**
     * Plain holder kept in the row's tag between getView calls; the fields are filled once when
     * the row is inflated.
     */
    static class ApproveViewHolder {
        TextView name;
        TextView status;
        TextView type;
        TextView time;
        TextView title;
        ImageView picture;
    }
}
