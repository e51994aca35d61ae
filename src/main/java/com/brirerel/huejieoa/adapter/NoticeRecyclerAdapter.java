/*
 * Shows Notice items in a RecyclerView with a title, a date and an optional read-state dot. With
 * showStatus off, the dot is GONE. With it on, the dot is VISIBLE for INR_Status "N" and INVISIBLE
 * for any other value. The content area of every row gets a click handler, which looks up the
 * listener when tapped.
 */
package com.brirerel.huejieoa.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brirerel.huejieoa.R;
import com.brirerel.huejieoa.bean.Notice;

import java.util.List;

public class NoticeRecyclerAdapter extends RecyclerView.Adapter<NoticeRecyclerAdapter.NoticeRecyclerViewHolder> {

    private List<Notice> notices;
    private boolean selectable;
    private Context context;
    /**
     * Read only at bind time, so after a change the rows must be rebound before the dots update.
     */
    private boolean showStatus;
    OnNoticeClickListener listener;


    public NoticeRecyclerAdapter(Context context, List<Notice> notices, boolean selectable) {
        this.context = context;
        this.notices = notices;
        this.selectable = selectable;
    }

    @Override
    public int getItemCount() {
        return notices.size();
    }

    public void setShowStatus(boolean show) {
        this.showStatus = show;
    }

    @Override
    public NoticeRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new NoticeRecyclerViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_notice, parent, false));
    }

    @Override
    public void onBindViewHolder(NoticeRecyclerViewHolder holder, int position) {
        if (holder instanceof NoticeRecyclerViewHolder) {
            Notice notice = notices.get(position);
            holder.title.setText(notice.INN_Title);
            holder.date.setText(notice.INN_Date);
            if (showStatus) {
                // INR_Status must be non-null whenever showStatus is on, because equals is called
                // on it.
                if (notice.INR_Status.equals("N")) {
                    holder.point.setVisibility(View.VISIBLE);
                } else {
                    // INVISIBLE rather than GONE keeps the dot's space in the layout.
                    holder.point.setVisibility(View.INVISIBLE);
                }
            } else {
                holder.point.setVisibility(View.GONE);
            }
            // The handler goes on the content area rather than the whole item view, and it
            // captures this bind's position.
            holder.content.setOnClickListener(new NoticeItemClickListener(this, position));
        }
    }

    public void setOnItemClickListener(OnNoticeClickListener listener) {
        this.listener = listener;
    }

    public class NoticeRecyclerViewHolder extends RecyclerView.ViewHolder {

        private TextView title;  //标题
        private TextView point;  //未读或已读
        private TextView date;   //日期
        private View content;    //点击区域

        public NoticeRecyclerViewHolder(View view) {
            super(view);
            title = (TextView) view.findViewById(R.id.tv_title);
            point = (TextView) view.findViewById(R.id.tv_point);
            date = (TextView) view.findViewById(R.id.tv_date);
            content = view.findViewById(R.id.content_layout);
        }
    }


    public interface OnNoticeClickListener{
        void onItemClick(int position);
    }
}
