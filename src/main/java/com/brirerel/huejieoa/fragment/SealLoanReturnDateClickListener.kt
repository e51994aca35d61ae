/*
 * Opens the fragment's date picker for tv_return_date_real, which must exist in the fragment's
 * view.
 */
package com.brirerel.huejieoa.fragment

import android.view.View
import com.brirerel.huejieoa.R

internal class SealLoanReturnDateClickListener(private val fragment: SealLoanFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        fragment.pickDate(fragment.requireView().findViewById(R.id.tv_return_date_real))
    }
}
