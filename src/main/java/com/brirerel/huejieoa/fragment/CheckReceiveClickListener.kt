package com.brirerel.huejieoa.fragment

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.brirerel.huejieoa.R

//点击展开或收起内容
internal class CheckReceiveClickListener(private val fragment: ApplyFragment) : View.OnClickListener {

    override fun onClick(v: View) {
        // Visibility is read from checkReceiveExpanded before it is flipped. So true means this click
        // expands the content and shows the up arrow.
        fragment.requireView().findViewById<LinearLayout>(R.id.ll_check_receive_content).visibility = if (fragment.checkReceiveExpanded) View.VISIBLE else View.GONE
        fragment.requireView().findViewById<ImageView>(R.id.iv_check_receive_arrow).setImageDrawable(if (fragment.checkReceiveExpanded) ContextCompat.getDrawable(fragment.activity, R.mipmap.arrow_up) else ContextCompat.getDrawable(fragment.activity, R.mipmap.arrow_down))
        fragment.checkReceiveExpanded = !fragment.checkReceiveExpanded
    }
}
