/*
 * Handles taps on contact rows. When the fragment's arguments hold "Choose" under the key
 * "Choose", the tapped person from peopleList goes back to the calling activity as the "result"
 * extra with RESULT_OK, and that activity finishes. Otherwise the person is passed as "data" to
 * ContactDetailActivity.
 */
package com.brirerel.huejieoa.fragment

import android.app.Activity
import android.content.Intent
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.brirerel.huejieoa.activity.ContactDetailActivity

//点击联系人：选择模式下返回结果，否则进入联系人详情
internal class ContactItemClickListener(private val fragment: ContactFragment2) : OnItemClickListener {

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Null arguments, or any other value under "Choose", fall through to the detail branch.
        if ("Choose" == (fragment.arguments?.getString("Choose"))) {
            fragment.activity?.setResult(Activity.RESULT_OK, Intent().putExtra("result", fragment.peopleList.get(position)))
            fragment.activity?.finish()
        } else
            fragment.startActivity(Intent(fragment.activity, ContactDetailActivity::class.java).putExtra("data", fragment.peopleList.get(position)))
    }
}
