// Stand-in for LRecyclerView's wrapping adapter (the LRecyclerView library is not served): shows the
// inner adapter's items and, below them, a footer row with the load-more state.
package com.github.jdsjlzx.recyclerview;

import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public class LRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    static final int TYPE_FOOTER = Integer.MIN_VALUE + 1;

    private final RecyclerView.Adapter<RecyclerView.ViewHolder> innerAdapter;
    private boolean footerShown;
    private CharSequence footerText = "";
    private int footerTextColor;
    private int footerBackgroundColor;

    @SuppressWarnings("unchecked")
    public LRecyclerViewAdapter(RecyclerView.Adapter<? extends RecyclerView.ViewHolder> innerAdapter) {
        this.innerAdapter = (RecyclerView.Adapter<RecyclerView.ViewHolder>) innerAdapter;
        this.innerAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                notifyItemRangeChanged(positionStart, itemCount);
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                notifyItemRangeInserted(positionStart, itemCount);
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                notifyItemRangeRemoved(positionStart, itemCount);
            }

            @Override
            public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                notifyDataSetChanged();
            }
        });
    }

    public RecyclerView.Adapter<RecyclerView.ViewHolder> getInnerAdapter() {
        return innerAdapter;
    }

    /** Shows the footer row with the given text, or hides it when the text is null. */
    void setFooter(CharSequence text) {
        boolean show = text != null;
        footerText = show ? text : "";
        if (show != footerShown) {
            footerShown = show;
            if (show) {
                notifyItemInserted(innerAdapter.getItemCount());
            } else {
                notifyItemRemoved(innerAdapter.getItemCount());
            }
        } else if (show) {
            notifyItemChanged(innerAdapter.getItemCount());
        }
    }

    void setFooterColors(int textColor, int backgroundColor) {
        footerTextColor = textColor;
        footerBackgroundColor = backgroundColor;
    }

    boolean isFooter(int position) {
        return footerShown && position == innerAdapter.getItemCount();
    }

    @Override
    public int getItemCount() {
        return innerAdapter.getItemCount() + (footerShown ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        // This stub has no addHeaderView, so no rows come before the inner adapter's items and
        // each position passes to the inner adapter unchanged.
        return isFooter(position) ? TYPE_FOOTER : innerAdapter.getItemViewType(position);
    }

    @Override
    public long getItemId(int position) {
        return isFooter(position) ? RecyclerView.NO_ID : innerAdapter.getItemId(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The footer is a plain centred TextView that shows only the hint text, without the
        // progress indicator of the library's load-more footer.
        if (viewType == TYPE_FOOTER) {
            TextView footer = new TextView(parent.getContext());
            footer.setGravity(Gravity.CENTER);
            int padding = (int) (12 * parent.getResources().getDisplayMetrics().density);
            footer.setPadding(padding, padding, padding, padding);
            footer.setLayoutParams(new RecyclerView.LayoutParams(-1, -2));
            return new RecyclerView.ViewHolder(footer) {
            };
        }
        return innerAdapter.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (isFooter(position)) {
            TextView footer = (TextView) holder.itemView;
            footer.setText(footerText);
            if (footerTextColor != 0) {
                footer.setTextColor(footerTextColor);
            }
            footer.setBackgroundColor(footerBackgroundColor);
            return;
        }
        innerAdapter.onBindViewHolder(holder, position);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List<Object> payloads) {
        if (isFooter(position)) {
            onBindViewHolder(holder, position);
            return;
        }
        innerAdapter.onBindViewHolder(holder, position, payloads);
    }
}
