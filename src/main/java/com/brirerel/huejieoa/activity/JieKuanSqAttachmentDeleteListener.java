/*
 * A tap on an attachment's delete button removes that position from JieKuanSqActivity's
 * attachments and then refreshes the adapter. The index must therefore follow the list's order.
 */
package com.brirerel.huejieoa.activity;

import com.brirerel.huejieoa.adapter.AttachmentAdapter;

class JieKuanSqAttachmentDeleteListener implements AttachmentAdapter.OnDeleteClickListener {
    final JieKuanSqActivity activity;

    JieKuanSqAttachmentDeleteListener(JieKuanSqActivity activity){
        this.activity= activity;
    }
    @Override
    public void onDeleteClick(int position) {
        activity.attachments.remove(position);
        activity.attachmentAdapter.notifyDataSetChanged();
    }
}
