/*
 * Forwards the adapter's load-more event to the activity, which decides whether another page
 * exists.
 */
package com.brirerel.huejieoa.activity

import com.chad.library.adapter.base.listener.OnLoadMoreListener

internal class LoadMoreListener(private val activity: ProjectSelectActivity) : OnLoadMoreListener {
    override fun onLoadMore() {
        activity.loadNextPage()
    }
}
