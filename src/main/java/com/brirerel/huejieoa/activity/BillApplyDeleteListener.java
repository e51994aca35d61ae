/*
 * Removes one attachment from the bill-apply screen when its delete control is tapped and redraws
 * the attachment list.
 */
package com.brirerel.huejieoa.activity;

import com.brirerel.huejieoa.adapter.AttachmentAdapter;

class BillApplyDeleteListener implements AttachmentAdapter.OnDeleteClickListener {
    final BillApplyActivity activity;

    BillApplyDeleteListener(BillApplyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDeleteClick(int position) {
        // position must be a valid index into attachments; the adapter is refreshed afterwards so
        // its rows match the shorter list.
        this.activity.attachments.remove(position);
        this.activity.attachmentAdapter.notifyDataSetChanged();
    }
}
