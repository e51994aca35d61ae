/*
 * Opens DepartmentDetailActivity for a tapped department under request code 114, so the fragment
 * gets the result back. The department is taken from filteredDepartments, so the adapter must be
 * showing that list. The fragment's "Choose" argument is forwarded, or null when there are no
 * arguments.
 */
package com.brirerel.huejieoa.fragment

import android.content.Intent
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.brirerel.huejieoa.activity.DepartmentDetailActivity

//点击部门进入部门详情
internal class DepartmentItemClickListener(private val fragment: ContactFragment2) : OnItemClickListener {

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        fragment.startActivityForResult(Intent(fragment.activity, DepartmentDetailActivity::class.java).putExtra("data", fragment.filteredDepartments.get(position)).putExtra("Choose", if(fragment.arguments != null) fragment.arguments!!.getString("Choose") else null), 114)
    }
}
