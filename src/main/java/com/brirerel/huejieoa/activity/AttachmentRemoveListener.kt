/*
 * Removes the attachment at the tapped grid position from ApplyActivity's list, then refreshes the
 * grid adapter.
 */
package com.brirerel.huejieoa.activity

import com.brirerel.huejieoa.adapter.AttachmentAdapter

internal class AttachmentRemoveListener(private val activity: ApplyActivity) : AttachmentAdapter.OnDeleteClickListener {
    override fun onDeleteClick(position: Int) {
        activity.attachments.removeAt(position)
        activity.fjAdapter.notifyDataSetChanged()
    }
}
