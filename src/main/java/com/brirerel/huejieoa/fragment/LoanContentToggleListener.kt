/*
 * Toggles the loan section of ApplyFragment. It sets the content visibility and arrow icon from
 * loanExpanded and then inverts the flag, so the flag always describes what the next click will
 * do.
 */
package com.brirerel.huejieoa.fragment

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.brirerel.huejieoa.R.id as ViewIds
import com.brirerel.huejieoa.R

class LoanContentToggleListener(private val fragment: ApplyFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Reading loanExpanded before flipping it is what makes this a toggle: true shows the
        // content with arrow_up and leaves the flag false for the following click.
        fragment.requireView().findViewById<LinearLayout>(ViewIds.loan_apply_content).visibility =
            if (fragment.loanExpanded) View.VISIBLE else View.GONE

        fragment.requireView().findViewById<ImageView>(ViewIds.iv_loan_apply_arrow).setImageDrawable(ContextCompat.getDrawable(
            fragment.activity,
            if (fragment.loanExpanded) R.mipmap.arrow_up else R.mipmap.arrow_down
        ))

        // 修改标志位
        fragment.loanExpanded = !fragment.loanExpanded
    }
}
