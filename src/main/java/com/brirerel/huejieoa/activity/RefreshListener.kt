/*
 * Pull-to-refresh reloads page one; the activity stops the spinner on either a response or an
 * error.
 */
package com.brirerel.huejieoa.activity

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

internal class RefreshListener(private val activity: ProjectSelectActivity) : SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() {
        activity.reloadFirstPage()
    }
}
