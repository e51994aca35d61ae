/*
 * Confirm-button handler for the dialog opened by AttendItemChildClickListener: it removes the
 * adapter row at the captured position, recalculates the fragment's total, then closes the dialog.
 */
package com.brirerel.huejieoa.fragment

import android.view.View
import com.brirerel.huejieoa.view.AttendDialog

internal class AttendConfirmClickListener(private val outer: AttendItemChildClickListener, private val position: Int, private val dialog: AttendDialog) : View.OnClickListener {

    override fun onClick(v: View) {
        outer.fragment.departmentAdapter.removeItem(position)
        outer.fragment.recalculateTotal()
        dialog.dismiss()
    }
}
