/*
 * Reacts to a tap on a child view of an adapter row by showing a confirmation dialog inflated from
 * dialog_attend. The confirm button receives this listener, for access to the fragment, plus the
 * row position, and removes that row. The cancel button only dismisses the dialog.
 */
package com.brirerel.huejieoa.fragment

import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.brirerel.huejieoa.R
import com.brirerel.huejieoa.view.AttendDialog

//点击子项时弹出确认对话框
internal class AttendItemChildClickListener(val fragment: ApplyFragment) : OnItemChildClickListener {

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val dialogView = fragment.layoutInflater.inflate(R.layout.dialog_attend, null)
        val dialog = AttendDialog(fragment.activity, 0, 0, dialogView, R.style.DialogTheme)
        // A stray tap outside the dialog cannot close it, so the user has to answer through one of
        // the two buttons.
        dialog.setCanceledOnTouchOutside(false)
        dialog.show()
        val tvConfirm = dialogView.findViewById<TextView>(R.id.tv_confirm)
        val tvCancel = dialogView.findViewById<TextView>(R.id.tv_cancel)
        // The position is captured when the dialog opens, so confirming removes whatever row sits
        // at that index at that time.
        tvConfirm.setOnClickListener(AttendConfirmClickListener(this, position, dialog))
        tvCancel.setOnClickListener(DialogCancelClickListener(dialog))
    }
}
