/*
 * Attachment delete listener that removes the item at the given position from LeaveActivity's
 * attachment list and redraws the whole adapter; the position must be a valid list index.
 */
package com.brirerel.huejieoa.activity;

import com.brirerel.huejieoa.adapter.AttachmentAdapter;

class LeaveItemRemoveListener implements AttachmentAdapter.OnDeleteClickListener {
    final LeaveActivity activity;

    LeaveItemRemoveListener(LeaveActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDeleteClick(int position) {
        activity.attachments.remove(position);
        activity.attachmentAdapter.notifyDataSetChanged();
    }
}
