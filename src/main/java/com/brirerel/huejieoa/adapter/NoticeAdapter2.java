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

public class NoticeAdapter2 extends RecyclerView.Adapter<NoticeAdapter2.NoticeViewHolder> {

    private Context context;
    private List<Notice> notices;
    /**
     * Package-private so NoticeClickListener can read it; its null check happens at click time,
     * not at bind time.
     */
    OnNoticeClickListener itemClickListener;

    public NoticeAdapter2(Context context, List<Notice> notices) {
        this.context = context;
        this.notices = notices;
    }

    @Override
    public int getItemCount() {
        return notices.size();
    }

    @Override
    public void onBindViewHolder(NoticeViewHolder viewHolder, int position) {
        if (viewHolder instanceof NoticeViewHolder) {

            NoticeViewHolder holder = viewHolder;
            Notice notice = notices.get(position);

            holder.title.setText(notice.INN_Title);
            // The date view exists in the layout but is hidden on every row.
            holder.date.setVisibility(View.GONE);

            // A click handler is attached on every bind, even before a listener is registered,
            // because NoticeClickListener checks for null itself.
            holder.contentLayout.setOnClickListener(new NoticeClickListener(this, position));

        }
    }

    @Override
    public NoticeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_notice, parent, false);
        return new NoticeViewHolder(view);
    }

    /**
     * Inner, non-static holder whose private views are reachable from the enclosing adapter's bind
     * method.
     */
    public class NoticeViewHolder extends RecyclerView.ViewHolder {
        private TextView title;
        private TextView date;
        private View contentLayout;

        public NoticeViewHolder(View view) {
            super(view);

            title = view.findViewById(R.id.tv_title);
            date = view.findViewById(R.id.tv_date);
            contentLayout = view.findViewById(R.id.content_layout);
        }
    }

    public interface OnNoticeClickListener {
        void onNoticeClick(int position);
    }

    public void setOnNoticeClickListener(OnNoticeClickListener listener) {
        itemClickListener = listener;
    }
}
