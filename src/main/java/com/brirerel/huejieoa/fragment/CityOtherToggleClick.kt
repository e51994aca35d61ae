package com.brirerel.huejieoa.fragment

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.brirerel.huejieoa.R.id as ViewIds
import com.brirerel.huejieoa.R

/**
 * 市内其他费用切换按钮点击监听
 *
 */
internal class CityOtherToggleClick(private val fragment: ApplyFragment) : View.OnClickListener {

    override fun onClick(v: View) {
        val contentContainer = fragment.findViewById(ViewIds.city_other_content) as LinearLayout
        // otherExpanded is read before it is flipped. True shows the content with an up arrow,
        // then it turns false, so the next click hides it again.
        contentContainer.visibility = if (fragment.otherExpanded) View.VISIBLE else View.GONE
        val arrowImg = fragment.findViewById(ViewIds.iv_other_arrow) as ImageView
        arrowImg.setImageDrawable(ContextCompat.getDrawable(
                fragment.activity,
                if (fragment.otherExpanded) R.mipmap.arrow_up else R.mipmap.arrow_down))
        fragment.otherExpanded=!fragment.otherExpanded
    }
}
