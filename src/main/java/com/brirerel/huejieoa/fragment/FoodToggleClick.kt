package com.brirerel.huejieoa.fragment

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.brirerel.huejieoa.R.id as ViewIds
import com.brirerel.huejieoa.R

/**
 * 出差时补助切换按钮点击监听
 *
 */
internal class FoodToggleClick(private val fragment: ApplyFragment) : View.OnClickListener {

    override fun onClick(v: View) {
        val foodContainer = fragment.findViewById(ViewIds.food_content) as LinearLayout
        // foodExpanded is read before it is flipped. True shows the content with an up arrow, then
        // it becomes false, so the next click hides it.
        foodContainer.visibility = if (fragment.foodExpanded) View.VISIBLE else View.GONE
        val subsidyImg = fragment.findViewById(ViewIds.iv_food_arrow) as ImageView
        subsidyImg.setImageDrawable(ContextCompat.getDrawable(
                fragment.activity,
                if (fragment.foodExpanded) R.mipmap.arrow_up else R.mipmap.arrow_down))
        fragment.foodExpanded=!fragment.foodExpanded
    }
}
