/*
 * Answers a swipe-to-refresh gesture by reloading only the department list through the fragment's
 * department model.
 */
package com.brirerel.huejieoa.fragment

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

internal class ContactRefreshListener(private val fragment: ContactFragment2) : SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() {
        fragment.departmentModel.loadDepartments(fragment)
    }
}
