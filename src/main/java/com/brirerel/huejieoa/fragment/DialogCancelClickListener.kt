/*
 * Cancel-button handler that only dismisses the AttendDialog it was built with.
 */
package com.brirerel.huejieoa.fragment

import android.view.View
import com.brirerel.huejieoa.view.AttendDialog

internal class DialogCancelClickListener(private val dialog: AttendDialog) : View.OnClickListener {

    override fun onClick(v: View) {
        dialog.dismiss()
    }
}
