/*
 * Each click appends a new empty Skdw row to the fragment's department adapter.
 */
package com.brirerel.huejieoa.fragment

import android.view.View
import com.brirerel.huejieoa.bean.Skdw

//点击时添加一条新的 Skdw
class AddItemClickListener(private val fragment:ApplyFragment) :View.OnClickListener{
    override fun onClick(v: View?) {
        fragment.departmentAdapter.addData(Skdw())
    }

}
