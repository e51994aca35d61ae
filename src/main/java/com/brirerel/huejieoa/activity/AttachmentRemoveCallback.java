/*
 * Removes a deleted attachment from the apply screen's list and refreshes its adapter.
 */
package com.brirerel.huejieoa.activity;

import com.brirerel.huejieoa.adapter.AttachmentAdapter;

/**
 * 文件删除回调
 */
class AttachmentRemoveCallback implements AttachmentAdapter.OnDeleteClickListener {

    final NewsApprovalApplyActivity activity;

    AttachmentRemoveCallback(NewsApprovalApplyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDeleteClick(int id) {
        activity.attachments.remove(id);
        // Without this notify, the list view keeps showing the removed row.
        activity.attachmentAdapter.notifyDataSetChanged();
    }
}
