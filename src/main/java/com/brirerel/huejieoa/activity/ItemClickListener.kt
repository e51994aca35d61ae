/*
 * Hands the tapped project back to the calling screen and closes the selection screen.
 */
package com.brirerel.huejieoa.activity

import android.content.Intent
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener

internal class ItemClickListener(private val activity: ProjectSelectActivity) : OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val intent = Intent().apply {
            putExtra("projectBean", activity.projectList[position])
        }
        // The result code is 200, not RESULT_OK, so the caller must check for 200 before reading
        // the projectBean extra.
        activity.setResult(200, intent)
        activity.finish()
    }
}
