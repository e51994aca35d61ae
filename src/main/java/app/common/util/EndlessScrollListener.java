/*
 * Scroll listener that pages a RecyclerView backed by a LinearLayoutManager, 20 items per page,
 * and reports the current and total page to RecyclerWindowService. onScrolled requests the next
 * page once the visible window reaches the end of the loaded items. onScrollStateChanged starts a
 * 100 ms timer while the list scrolls, which calls sendPageInfo. When scrolling stops it cancels
 * the timer and sends operation 101. Callers must call setTotal after each load to clear the
 * loading flag, or no further page is requested.
 */
package app.common.util;

import android.content.Context;
import android.content.Intent;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brirerel.huejieoa.service.RecyclerWindowService;

import java.util.Timer;

public abstract class EndlessScrollListener extends RecyclerView.OnScrollListener {

    private int maxItemCount = 0;
    /**
     * Starts true, so nothing loads until setTotal or setLoading(false) is called.
     */
    private boolean loading = true;
    public int page = 1;
    /**
     * Total item count from the server. It stays 0 until setTotal receives a non-zero value.
     */
    private int totalCount;
    int firstVisible;
    int visibleCount;
    int itemCount;
    private LinearLayoutManager layoutManager;
    boolean hasMore = true;
    public boolean enabled = true;

    public RecyclerView recyclerView;

    private Context context;

    private Timer timer = null;

    public EndlessScrollListener(LinearLayoutManager layoutManager, Context context, RecyclerView recyclerView, boolean hasMore) {
        this.layoutManager = layoutManager;
        this.context = context;
        this.recyclerView = recyclerView;
        this.hasMore = hasMore;
    }
    private void startRefreshService() {
        Intent intent = new Intent(context, RecyclerWindowService.class);
        intent.putExtra("operation", 101);
        context.startService(intent);
    }

    /**
     * A result count of 0 keeps the previous total, so an empty response cannot shrink it.
     */
    public void setTotal(int resultCount) {
        this.setLoading(false);
        maxItemCount = 0;
        if (resultCount != 0) {
            this.totalCount = resultCount;
        }
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    /**
     * Leaves loading and totalCount unchanged.
     */
    public void resetState() {
        this.maxItemCount = 0;
        this.page = 1;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        RecyclerView.LayoutManager lm = recyclerView.getLayoutManager();
        if (lm instanceof androidx.recyclerview.widget.LinearLayoutManager) {
            LinearLayoutManager llm = (LinearLayoutManager) lm;
            llm.findLastVisibleItemPosition();
            llm.findFirstVisibleItemPosition();
            // State 0 is SCROLL_STATE_IDLE.
            if (newState == 0) {
                if (this.timer != null) {
                    this.timer.cancel();
                    this.timer = null;
                }
                startRefreshService();
            } else {
                // Only one timer exists at a time. It runs on its own background thread, so
                // sendPageInfo is called off the main thread every 100 ms while the list moves.
                if (this.timer == null) {
                    this.timer = new Timer();
                    this.timer.schedule(new ScrollTimerTask(this), 0, 100);
                }
            }
        }
    }

    void sendPageInfo(RecyclerView view) {
        if (!enabled) return;
        try {
            RecyclerView.LayoutManager lm = view.getLayoutManager();
            if (lm instanceof LinearLayoutManager) {
                LinearLayoutManager llm = (LinearLayoutManager) lm;
                int first = llm.findFirstVisibleItemPosition();
                int last = llm.findLastVisibleItemPosition();
                int count = llm.getChildCount();
                // Skipped when a single item fills the screen or nothing is laid out. With 20
                // items per page, last = 39 gives (39+1)%20 == 0 and so page 2, while last = 45
                // gives 45/20+1 = 3. A totalCount of 45 gives 3 total pages. When the first item
                // is visible the page is 1, and the reported page is capped at the total.
                if (first != last && count > 0) {
                    int lastPageParam;
                    if ((last + 1) % 20 == 0) {
                        lastPageParam = (last + 1) / 20;
                    } else {
                        lastPageParam = last / 20 + 1;
                    }
                    int totalPageParam;
                    if (totalCount % 20 == 0) {
                        totalPageParam = totalCount / 20;
                    } else {
                        totalPageParam = totalCount / 20 + 1;
                    }
                    int currentPageParam;
                    if (first == 0) {
                        currentPageParam = 1;
                    } else if (lastPageParam > totalPageParam) {
                        currentPageParam = totalPageParam;
                    } else {
                        currentPageParam = lastPageParam;
                    }
                    Intent intent = new Intent(context, RecyclerWindowService.class);
                    intent.putExtra("operation", 100);
                    intent.putExtra("current_page", currentPageParam);
                    intent.putExtra("total_page", totalPageParam);
                    this.context.startService(intent);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        visibleCount = recyclerView.getChildCount();
        itemCount = layoutManager.getItemCount();
        firstVisible = layoutManager.findFirstVisibleItemPosition();
        if (loading && itemCount > maxItemCount) {
            maxItemCount = itemCount;
        }
        // Fires when firstVisible reaches the number of items off screen, meaning the bottom is in
        // view. For example, with 40 items, 8 visible and firstVisible at 32, 40-8 <= 32. If fewer
        // items are loaded than totalCount, page goes up by one and loading is set, so this fires
        // once per page. Otherwise onRequestLoad(false) is called.
        if (!loading && (itemCount - visibleCount) <= firstVisible) {
            if (itemCount < totalCount) {
                page++;
                loading = true;
                onLoadPage(page, 20);
            } else if (hasMore) {
                onRequestLoad(false);
            } else if (firstVisible > 0) {
                onRequestLoad(false);
            } else {
                onRequestLoad(false);
            }
        }
    }

    /**
     * page counts from 1, and count is always 20 here.
     */
    public abstract void onLoadPage(int page, int count);

    public abstract void onRequestLoad(boolean isRefresh);
}
