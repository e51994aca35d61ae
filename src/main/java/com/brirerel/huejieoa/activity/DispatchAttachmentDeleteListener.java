/*
 * Removes a tapped attachment from Dispatchctivity's attachment list, then redraws the attachment
 * adapter.
 */
package com.brirerel.huejieoa.activity;

import com.brirerel.huejieoa.adapter.AttachmentAdapter;

/**
 * 调度剔除列表按钮监听
 */
class DispatchAttachmentDeleteListener implements AttachmentAdapter.OnDeleteClickListener {
    private final Dispatchctivity activity;

    DispatchAttachmentDeleteListener(Dispatchctivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDeleteClick(int position) {
        // position must be a valid index; later items shift down by one, so the whole list is
        // redrawn.
        activity.attachments.remove(position);
        activity.attachmentAdapter.notifyDataSetChanged();
    }


}
