/*
 * Removes the attachment at the deleted row's position from PublishNoticeActivity, then notifies
 * the adapter so the list redraws without that row.
 */
package com.brirerel.huejieoa.activity;

import com.brirerel.huejieoa.adapter.AttachmentAdapter;

class OnItemRemoveListener implements AttachmentAdapter.OnDeleteClickListener {
    final PublishNoticeActivity activity;

    OnItemRemoveListener(PublishNoticeActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onDeleteClick(int position) {
        activity.attachments.remove(position);
        activity.attachAdapter.notifyDataSetChanged();
    }
}
