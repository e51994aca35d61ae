package com.brirerel.huejieoa.activity

import com.chad.library.adapter.base.BaseQuickAdapter

internal class LoadMoreListener(private val activity: ProjectSelectActivity) : BaseQuickAdapter.RequestLoadMoreListener {
    /**
     * The adapter calls this when the list is scrolled to its end; it fetches the next page.
     */
    override fun onLoadMoreRequested() {
        activity.loadNextPage()
    }
}
