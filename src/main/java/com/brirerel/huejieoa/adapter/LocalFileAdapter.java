/*
 * Binds LocalFiles entries to a RecyclerView. Each row is a SwipeMenuView showing file name, size
 * and date, with a delete button. Each row gets setLeftSwipe from the constructor's swipeEnabled
 * flag, while setSwipeEnable is always true. Taps on the row content and on the delete button go
 * through ContentClickListener and DeleteClickListener, which call onEdit or onDelete of the one
 * OnItemActionListener with the position bound at the time.
 */
package com.brirerel.huejieoa.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brirerel.huejieoa.R;
import com.brirerel.huejieoa.bean.LocalFiles;
import com.brirerel.library.view.SwipeMenuView;

import java.util.List;

/**
 * 本地文件RecyclerView适配器
 */
public class LocalFileAdapter extends RecyclerView.Adapter<LocalFileAdapter.LocalFileViewHolder> {
    private Context context;
    private List<LocalFiles> files;
    private boolean swipeEnabled;

    public LocalFileAdapter(Context context, List<LocalFiles> files, boolean swipeEnabled) {
        this.context = context;
        this.files = files;
        this.swipeEnabled = swipeEnabled;
    }


    @Override
    public int getItemCount() {
        // The list must not be null, because size() is called on it directly.
        return files.size();
    }

    @Override
    public void onBindViewHolder(LocalFileViewHolder holder, int position) {
        if (holder instanceof LocalFileViewHolder) {
            // This cast works only because the root of item_localfile_swipe is a SwipeMenuView;
            // any other root throws ClassCastException.
            SwipeMenuView swipeLayout = (SwipeMenuView) holder.itemView;
            // These settings are applied on every bind so reused rows pick them up. setIos(false)
            // and setSwipeEnable(true) are fixed, and only the left-swipe flag comes from the
            // constructor.
            swipeLayout.setIos(false).setLeftSwipe(swipeEnabled).setSwipeEnable(true);
            holder.fileName.setText(files.get(position).fileName);
            holder.size.setText(files.get(position).fileSize);
            holder.createDate.setText(files.get(position).fileDate);
            //删除
            holder.deleteButton.setOnClickListener(new DeleteClickListener(this, position));
            holder.swipeContent.setOnClickListener(new ContentClickListener(this, position));
        }
    }

    @Override
    public LocalFileViewHolder onCreateViewHolder(ViewGroup viewGroup, int type) {
        // The row is inflated against the parent with attachToRoot false, so its layout params
        // come from the RecyclerView, which attaches the row itself.
        return new LocalFileViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_localfile_swipe,
                viewGroup, false));
    }


    public class LocalFileViewHolder extends RecyclerView.ViewHolder {
        private TextView fileName;
        private View swipeContent;
        private TextView createDate;
        private TextView size;
        private TextView deleteButton;

        public LocalFileViewHolder(View itemView) {
            super(itemView);
            fileName = (TextView) itemView.findViewById(R.id.tv_fileName);
            swipeContent = itemView.findViewById(R.id.swipe_content);
            createDate = (TextView) itemView.findViewById(R.id.tv_createDate);
            size = (TextView) itemView.findViewById(R.id.tv_size);
            deleteButton = (TextView) itemView.findViewById(R.id.btnDelete);
        }
    }


    /**
     * Null until setListener is called, and while it is null, edit and delete taps are ignored.
     */
    OnItemActionListener listener;

    public void setListener(OnItemActionListener listener) {
        this.listener = listener;
    }

    public interface OnItemActionListener {
        void onEdit(int pos);

        void onDelete(int pos);
    }



}
