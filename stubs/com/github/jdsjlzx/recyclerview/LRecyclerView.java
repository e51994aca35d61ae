// Stand-in for LRecyclerView (the LRecyclerView library is not served): a RecyclerView that wraps an
// LRecyclerViewAdapter and calls its load-more listener when the list is scrolled to the last item.
package com.github.jdsjlzx.recyclerview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.jdsjlzx.interfaces.OnLoadMoreListener;

public class LRecyclerView extends RecyclerView {

    private OnLoadMoreListener loadMoreListener;
    private boolean pullRefreshEnabled = true;
    private boolean loadMoreEnabled = true;
    private boolean noMore;
    private boolean loading;
    private int refreshProgressStyle;
    private int arrowImageRes;
    private final CharSequence loadingHint = "…";
    private final CharSequence noMoreHint = "—";

    public LRecyclerView(Context context) {
        this(context, null);
    }

    public LRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (newState == SCROLL_STATE_IDLE) {
                    checkLoadMore();
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                if (dy > 0) {
                    checkLoadMore();
                }
            }
        });
    }

    @Override
    public void setAdapter(Adapter adapter) {
        super.setAdapter(adapter);
        if (adapter instanceof LRecyclerViewAdapter) {
            ((LRecyclerViewAdapter) adapter).getInnerAdapter().registerAdapterDataObserver(new AdapterDataObserver() {
                @Override
                public void onChanged() {
                    loadFinished();
                }

                @Override
                public void onItemRangeInserted(int positionStart, int itemCount) {
                    loadFinished();
                }
            });
        }
    }

    private LRecyclerViewAdapter wrapper() {
        Adapter adapter = getAdapter();
        return adapter instanceof LRecyclerViewAdapter ? (LRecyclerViewAdapter) adapter : null;
    }

    /** Loads more when load-more is on, the last item is visible and nothing is loading. */
    void checkLoadMore() {
        if (loadMoreListener == null || !loadMoreEnabled || noMore || loading) {
            return;
        }
        LayoutManager layoutManager = getLayoutManager();
        Adapter adapter = getAdapter();
        if (!(layoutManager instanceof LinearLayoutManager) || adapter == null || adapter.getItemCount() == 0) {
            return;
        }
        int last = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
        if (last >= adapter.getItemCount() - 1) {
            loading = true;
            // Not inside the scroll callback: the listener may change the adapter.
            post(() -> {
                showFooter();
                loadMoreListener.onLoadMore();
            });
        }
    }

    private void loadFinished() {
        loading = false;
        showFooter();
    }

    private void showFooter() {
        LRecyclerViewAdapter wrapper = wrapper();
        if (wrapper != null) {
            wrapper.setFooter(noMore ? noMoreHint : loading ? loadingHint : null);
        }
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
    }

    public void setLoadMoreEnabled(boolean enabled) {
        loadMoreEnabled = enabled;
        loading = false;
        showFooter();
    }

    public void setPullRefreshEnabled(boolean enabled) {
        pullRefreshEnabled = enabled;
    }

    public void setRefreshProgressStyle(int style) {
        refreshProgressStyle = style;
    }

    public void setArrowImageView(int resId) {
        arrowImageRes = resId;
    }

    /** Marks whether every page has been loaded; then load-more stops and the footer says so. */
    public void setNoMore(boolean noMore) {
        this.noMore = noMore;
        loading = false;
        showFooter();
    }

    /** Colours of the load-more footer, as colour resources: indicator, hint text, background. */
    public void setFooterViewColor(int indicatorColor, int hintColor, int backgroundColor) {
        LRecyclerViewAdapter wrapper = wrapper();
        if (wrapper != null) {
            wrapper.setFooterColors(ContextCompat.getColor(getContext(), hintColor),
                    ContextCompat.getColor(getContext(), backgroundColor));
        }
    }

    /** Scrolls so that the item at the given position of the inner adapter is shown. */
    public void scrollToItem(int position) {
        scrollToPosition(position);
    }
}
