// Stand-in for LRecyclerView's load-more listener (the LRecyclerView library is not served).
package com.github.jdsjlzx.interfaces;

public interface OnLoadMoreListener {
    /** Called when the list has been scrolled to its last item and more may be loaded. */
    void onLoadMore();
}
