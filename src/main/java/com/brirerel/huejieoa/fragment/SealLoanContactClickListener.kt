/*
 * Starts contact selection from SealLoanFragment with request code 112, so its result comes back
 * to that fragment.
 */
package com.brirerel.huejieoa.fragment

import android.content.Intent
import android.view.View
import com.brirerel.huejieoa.activity.ChooseContactActivity

internal class SealLoanContactClickListener(private val fragment: SealLoanFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        val intent = Intent(fragment.activity, ChooseContactActivity::class.java)
        fragment.startActivityForResult(intent, 112)
    }
}
